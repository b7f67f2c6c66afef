package obtator.jclient.login;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obtator.belvalio.JtsSettings;
import obtator.belvalio.SettingsStore;
import obtator.jconnection.ServerInfo;

/**
 * A session before or without a login: its settings come from the [settings] section of the ini
 * file, and it has no user, no account types and the server of its logon config.
 */
public class DefaultLoginSession implements LoginSession {
    private static final String SETTINGS_SECTION = "settings";

    private final Map<String, String> m_settings = new ConcurrentHashMap<String, String>();
    private final LoginConfig m_config = new LoginConfig();
    private volatile String m_userId;
    private volatile String m_accountTypes;
    private volatile boolean m_readOnly;
    private volatile boolean m_offlineMode;
    private volatile boolean m_internalUser;

    @Override
    public String getSetting(String key) {
        String value = m_settings.get(key);
        return value != null ? value : SettingsStore.getInstance().getString(SETTINGS_SECTION, key);
    }

    /**
     * Reads the setting from the ini file again.
     */
    @Override
    public void loadSettings(String key) {
        String value = SettingsStore.getInstance().getString(SETTINGS_SECTION, key);
        if (value == null) {
            m_settings.remove(key);
        } else {
            m_settings.put(key, value);
        }
    }

    protected void putSetting(String key, String value) {
        if (value == null) {
            m_settings.remove(key);
        } else {
            m_settings.put(key, value);
        }
    }

    protected Map<String, String> getSettings() {
        return m_settings;
    }

    /**
     * Communication/SettingsDir when set, else the jts dir.
     */
    @Override
    public String getSettingsDirectory() {
        String dir = SettingsStore.getInstance().getString("Communication", "SettingsDir");
        return dir != null ? dir : JtsSettings.getBaseDir();
    }

    @Override
    public String getStringSetting(String key) {
        return getSetting(key);
    }

    @Override
    public LoginConfig getConfig() {
        return m_config;
    }

    @Override
    public String getAccountTypes() {
        return m_accountTypes;
    }

    @Override
    public String getUserId() {
        return m_userId;
    }

    public void setUserId(String userId) {
        m_userId = userId;
    }

    @Override
    public boolean isOfflineMode() {
        return m_offlineMode;
    }

    @Override
    public boolean isReadOnly() {
        return m_readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        m_readOnly = readOnly;
    }

    @Override
    public boolean isInternalUser() {
        return m_internalUser;
    }

    public void setInternalUser(boolean internalUser) {
        m_internalUser = internalUser;
    }

    /**
     * A session that logs on over SSL needs a server that offers it.
     */
    @Override
    public boolean requiresSecureServer() {
        return m_config.isUseSsl();
    }

    @Override
    public ServerInfo getServerInfo() {
        return m_config.getServer();
    }

    @Override
    public String getInstallDir() {
        return JtsSettings.getBaseDir();
    }
}
