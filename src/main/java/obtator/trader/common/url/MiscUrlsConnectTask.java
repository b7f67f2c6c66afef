/*
 * Runs the owner's connect call, normally on the thread that MiscUrlsConnection.startRequest
 * starts. If connect throws, the task logs the error with the server info. It then disconnects the
 * connection id by design and resets the shared UrlRequestState.
 */
package obtator.trader.common.url;

import obtator.jconnection.DisconnectReason;
import obtator.jutils.Logging;

class MiscUrlsConnectTask implements Runnable
{
   final MiscUrlsConnection owner;
   
   // ctor
   MiscUrlsConnectTask( MiscUrlsConnection owner)
   {
      super();
      this.owner = owner;
   }

   // Connecting to the server; on failure disconnects and resets the chart controller state
   @Override
   public void run()
   {
      try
      {   
         owner.connect();
      }
      catch( Exception ex)
      {
         Logging.logErrorWithDetails( "Can't connect to get MISC URLs:" + owner.getServerInfo(), ex);
         
         owner.disconnectWithReason( owner.getConnectionId(), DisconnectReason.DISCONNECT_BY_DESIGN);
         
         // The busy flag and connection are reset while holding UrlRequestState's lock, so other
         // code that takes the same lock sees them change together.
         synchronized( UrlRequestState.getLock() )
         {
            boolean isPending = UrlRequestState.isPending();
            
            if (!isPending)
            {
               UrlRequestState.clearPending();
            }
            
            UrlRequestState.setBusy( false);
            
            UrlRequestState.setConnection( null );
         }
      }
   }  
}
