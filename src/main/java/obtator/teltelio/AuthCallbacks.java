package obtator.teltelio;

import obtator.jclient.login.LoginUser;

public abstract interface AuthCallbacks
{
  public abstract void onError(int paramInt, String paramString);

  public abstract void onRedirect(int paramInt, String paramString, int port);

  public abstract void onConnected();

  public abstract void onLoginSession(LoginUser paramLoginUser);

  public abstract String getHost();

  public abstract AuthConfig getConfig();

  public abstract boolean isRedirected();

  public abstract boolean isLoggedIn();

  public abstract boolean isDemoUser();

  public abstract boolean isAuthenticated();

  public abstract boolean isDemoMode();

  public abstract boolean isSecureReady();

  public abstract boolean sendEncrypted(int paramInt, byte[] paramArrayOfByte);

  public abstract TokenType getTokenType();
}
