/*
 * Callbacks through which the connection layer drives login: showing messages and busy state,
 * registering auth callbacks per request id, reporting login success, updates and warnings, and
 * querying session settings such as retry, reconnect, read-only and test modes. It also holds
 * shared constants for the timeout, the message markers and log timestamps.
 */
package obtator.jconnection;

import java.util.Date;

import obtator.teltelio.AuthCallback;
import obtator.teltelio.AuthLifecycleListener;
import obtator.teltelio.AuthResult;
import obtator.jclient.login.LoginSession;
import obtator.jclient.login.LoginUser;

public abstract interface LoginCallbacks
{
  /**
   * Login timeout in milliseconds, which is thirty seconds.
   */
  public static final int LOGIN_TIMEOUT_MS = 30000;
  /**
   * MessageFlags matches this exact literal by reference to skip the message box.
   */
  public static final String SUPPRESS_MESSAGE_BOX_KEY = "SUPPRESS_MESSAGE_BOX";
  /**
   * MessageFlags treats this string instance as a cancelled login. While its flag is clear, that
   * also suppresses the message box.
   */
  public static final String LOGIN_CANCELLED_MSG = "Login cancelled";
  public static final int CODE_0 = 0;
  public static final int CODE_1 = 1;
  public static final int CODE_2 = 2;
  public static final int CODE_3 = 3;
  public static final int CODE_4 = 4;
  /**
   * Pattern for 24-hour time with seconds, followed by month/day/year and the time zone.
   */
  public static final String LOG_TIME_FORMAT = "HH:mm:ss MM/dd/yyyy z";
  
  public abstract void showMessage(String message, Integer code);
  
  public abstract void onLockout();
  
  public abstract void setBusy(boolean busy);
  
  public abstract BrandingContext getBrandingContext(int requestId);
  
  public abstract void handleRoute(LoginRoute route);
  
  public abstract void onMessage(int requestId, String message);
  
  public abstract void clearRequest(int requestId);
  
  public abstract void onLifecycle(AuthLifecycleListener listener);
  
  public abstract void startAuth(int requestId, AuthLifecycleListener listener, String message, Date date, AuthCallback callback, boolean flag);
  
  public abstract void register(int requestId, AuthCallback callback);
  
  public abstract void unregister(int requestId, AuthCallback callback);
  
  public abstract void setSuppressed(boolean suppressed);
  
  public abstract void runAfterLogin(Runnable task);
  
  public abstract LoginSession getSession();
  
  public abstract String getVersion();
  
  public abstract LoginUser getLoginUser();
  
  public abstract boolean isLoggedIn();
  
  public abstract boolean isBusy();
  
  public abstract void reset();
  
  public abstract void close();
  
  public abstract int getRetryCount();
  
  public abstract HotBackupStrategy getHotBackupStrategy();
  
  public abstract boolean isAutoRetry();
  
  public abstract boolean isReadOnlyMode();
  
  public abstract boolean isTestMode();
  
  public abstract boolean isSimulated();
  
  public abstract AuthTimeoutStartegy getAuthTimeoutStrategy();
  
  public abstract boolean isEnabled();
  
  public abstract void setLoggedOff(boolean loggedOff);
  
  public abstract boolean isReconnect();
  
  public abstract boolean isAutoLogin();
  
  public abstract void setSessionId(int sessionId);
  
  public abstract void setLifecycleListener(AuthLifecycleListener listener);
  
  public abstract void onLoginWarning(int sessionId, AuthLifecycleListener listener, String message, Date date, AuthResult result, boolean flag);
  
  public abstract ReconnectSetting getReconnectSetting();
  
  public abstract void onLoginSucceeded(int sessionId, AuthResult result);
  
  public abstract void onLoginUpdate(int sessionId, AuthResult result);
  
  public abstract LoginListener getSessionListener();
}
