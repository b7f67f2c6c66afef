package obtator.jclient.login;

import obtator.jconnection.ServerInfo;

/**
 * The session of a login: who logs in where, how, and where the user's settings are kept.
 */
public interface LoginSession {
    String getSetting(String key);

    void loadSettings(String key);

    String getSettingsDirectory();

    String getStringSetting(String key);

    LoginConfig getConfig();

    /**
     * The account types of the user, comma separated (e.g. "paper").
     */
    String getAccountTypes();

    String getUserId();

    boolean isOfflineMode();

    boolean isReadOnly();

    boolean isInternalUser();

    boolean requiresSecureServer();

    ServerInfo getServerInfo();

    String getInstallDir();
}
