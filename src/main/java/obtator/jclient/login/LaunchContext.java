/*
 * Holds the session, settings store and command-line properties that one launch built. It also
 * hands out a login model built from that session, creating it lazily; the getter is synchronized,
 * so concurrent callers share a single model.
 */
package obtator.jclient.login;

import java.util.Properties;

import obtator.belvalio.SettingsStore;

public class LaunchContext {
  private LaunchLoginSession session;
  private SettingsStore settings;
  private Properties properties;
  private LoginModel loginModel;

  public LaunchLoginSession getSession() {
    return session;
  }

  public SettingsStore getSettings() {
    return settings;
  }

  public Properties getProperties() {
    return properties;
  }

  /**
   * The model of the login window, made from the session on first use.
   */
  public synchronized LoginModel getLoginModel() {
    if (loginModel == null) {
      loginModel = new LoginModel(session);
    }
    return loginModel;
  }

  public LaunchContext(LaunchLoginSession session, SettingsStore settings,
      Properties properties) {
    this.session = session;
    this.settings = settings;
    this.properties = properties;
  }

}
