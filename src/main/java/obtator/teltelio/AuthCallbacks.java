package obtator.teltelio;

import obtator.jclient.login.LoginUser;

public abstract interface AuthCallbacks
{
  public abstract void onError(int state, String message);

  public abstract void onRedirect(int state, String host, int port);

  public abstract void onConnected();

  public abstract void onLoginSession(LoginUser user);

  public abstract String getHost();

  public abstract AuthConfig getConfig();

  public abstract boolean isRedirected();

  public abstract boolean isLoggedIn();

  public abstract boolean isDemoUser();

  public abstract boolean isAuthenticated();

  public abstract boolean isDemoMode();

  public abstract boolean isSecureReady();

  public abstract boolean sendEncrypted(int state, byte[] data);

  public abstract TokenType getTokenType();
}
