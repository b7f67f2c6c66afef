/*
 * A socket connection whose authentication type is MISC_URLS, built over an auth connection for a
 * given or default ServerInfo. startRequest checks that the server supports MISC URLs and hands a
 * MiscUrlsConnectTask to a new thread. That task's connect call leads to the two-argument connect,
 * which sends the request through an AuthDialogController. scheduleDisconnect disconnects through
 * MiscUrlsDisconnectTask.
 */
package obtator.trader.common.url;

import java.io.IOException;

import javax.swing.SwingUtilities;

import obtator.teltelio.AuthDialogController;
import obtator.teltelio.AuthenticationHandler.AuthenticationType;
import obtator.jclient.login.LoginSession;
import obtator.jclient.login.LoginUser;
import obtator.jconnection.JTSAuthConnection;
import obtator.jconnection.ServerInfo;
import obtator.jconnection.SocketConnection;
import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

public class MiscUrlsConnection extends SocketConnection
{
   
   @Override
   public AuthenticationType getAuthenticationType()
   {
      return AuthenticationType.MISC_URLS;
   }
   
   public MiscUrlsConnection()
   {
      // The no-argument form connects to the server that UrlRequestState names as default.
      this(UrlRequestState.getDefaultServerInfo());
   }
   
   public MiscUrlsConnection(ServerInfo serverInfo)
   {
      super(JTSAuthConnection.createAuthConnection(serverInfo));
   } 
   
   @Override
   public void connect( int connectionId, LoginSession loginSession ) throws IOException
   {
      // The order matters: listening starts first, then the dispatcher gets the dialog, and only
      // then does authDialog.start() send the request.
      startListening( connectionId, "MISC URLs");
      
      AuthDialogController authDialog = new AuthDialogController(
         connectionId,        // connectionId 
         this,                // connection
         new DummyConnectionHandler(),
         new LoginUser(null, null),     // user - doesn't matter
         loginSession);       // gui handler
      
      startDispatcher( authDialog);
      
      Logging.logInfo( "Sending MiscUrls request");
      authDialog.start();
   }
   
   // Starts the request in a background thread if the server supports MISC URLs
   synchronized boolean startRequest()
   {
      boolean sent = false;
      
      ServerInfo serverInfo = getServerInfo();
      // When the server lacks MISC URL support, no thread is created and the method returns false.
      // The method is synchronized on this connection.
      boolean supportsMiscUrls = serverInfo.supportsMiscUrls();
      
      if (supportsMiscUrls)
      {
         // create the downloader in a new thread
         MiscUrlsConnectTask miscUrlsRequestor = new MiscUrlsConnectTask(this);
         new TimedThread(miscUrlsRequestor, "MiscUlrsRequester").start();
         
         sent = true;
      }
      
      return sent;
   }
   
   // Disconnects off the event dispatch thread
   void scheduleDisconnect( int connectionId)
   {
      Runnable disconnectTask = new MiscUrlsDisconnectTask(this, connectionId);
      // On the event dispatch thread the disconnect moves to a new thread. On any other thread it
      // runs inline, so the caller waits until it finishes.
      if( SwingUtilities.isEventDispatchThread())
      {
         new TimedThread(disconnectTask, "MiscUlrsDisconnector").start();
      }
      else
      {
         disconnectTask.run();
      }
   }
}
