package obtator.trader.common.url;

import java.util.Date;

import obtator.teltelio.AuthEvent;
import obtator.teltelio.AuthLifecycleListener;
import obtator.teltelio.ConnectionHandler;
import obtator.teltelio.ConnectionType;
import obtator.teltelio.crypt.CipherHandler;
import obtator.teltelio.crypt.CipherStatus;
import obtator.iserver.IsvToken;
import obtator.jclient.login.LoginUser;
import obtator.jclient.readonly.ReadOnlyManager;

class DummyConnectionHandler implements ConnectionHandler
{
   /**
    * Each handler creates its own manager, so getReadOnlyManager is the one getter that returns a
    * non-null object.
    */
   private final ReadOnlyManager readOnlyState = new ReadOnlyManager();
   
   public void onConnected() {}

   public void onStatusChanged(int message) {}

   public void onLoginUser(LoginUser user) {}

   public void onMessage(int code, String message) {}

   public void onMessageWithCode(int code, String message, int level) {}

   public void onDisconnected(int message) {}

   public void onPaused(int message) {}

   public void onResumed(int message) {}

   public void onReady() {}

   public void onIdle() {}

   public void onTimeout(int message) {}

   public void onRetry(int message) {}

   public void onRecovered(int message) {}

   public void onAuthListenerChanged(AuthLifecycleListener container) {}

   public void onRecord(int type, AuthLifecycleListener container, String message, Date date, AuthEvent lastEvent, boolean incoming) {}

   public void onEvent(int type, AuthEvent event) {}

   public void onEventReply(int type, AuthEvent event) {}

   /**
    * The status queries (busy, running, simulated, connected, retrying, recovering, timed out,
    * disconnecting, encrypted) all answer false.
    */
   public boolean isBusy() { return false; }

   public boolean isRunning() { return false; }

   public boolean isSimulated() { return false; }

   /**
    * NONE here and CipherStatus.UNKNOWN below are the neutral enum values given instead of null.
    */
   public ConnectionType getConnectionType() { return ConnectionType.NONE; }

   public String getDescription() { return "Misc Url requestor connection"; }

   /**
    * The host name, ISV token, account id and cipher handler getters return null, so callers must
    * handle null from them.
    */
   public String getHostName() { return null; }

   public IsvToken getIsvToken() { return null; }

   public boolean isConnected() { return false; }

   public boolean isRetrying() { return false; }

   public boolean isRecovering() { return false; }

   public boolean isTimedOut() { return false; }

   public ReadOnlyManager getReadOnlyManager() { return readOnlyState; }

   public String getAccountId() { return null; }

   public void onBroadcast(int type, String message) {}

   public boolean isDisconnecting() { return false; }

   public CipherHandler getCipherHandler(int message, boolean selectInstance) { return null; }

   public CipherStatus getCipherStatus() { return CipherStatus.UNKNOWN; }

   public boolean isEncrypted() { return false; }
   
}
