package obtator.jclient.login;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import obtator.belvalio.SettingsStore;
import obtator.jconnection.Endpoint;
import obtator.jconnection.ServerInfo;
import obtator.trader.common.url.ServerRegion;

/**
 * What the login window shows and connects to: the connection settings, which start at the
 * server of the launch, and whether the user's settings are kept on the server.
 */
public class LoginModel {
    /**
     * The connections of the public server regions.
     */
    public static final List<ConnectionSettings> DEFAULT_CONNECTIONS;

    static {
        List<ConnectionSettings> list = new ArrayList<ConnectionSettings>();
        for (ServerRegion region : ServerRegion.PUBLIC_REGIONS) {
            list.add(new ConnectionSettings(region.getHost(), region.getPort()));
        }
        DEFAULT_CONNECTIONS = Collections.unmodifiableList(list);
    }

    private final LaunchLoginSession m_session;
    private final ConnectionSettings m_connectionSettings;
    private final boolean m_serverEndpoint;

    /**
     * The connection of the launch's server; without one, the first public region. A server
     * named at launch is used as it is.
     */
    public LoginModel(LaunchLoginSession session) {
        m_session = session;
        ServerInfo server = session == null ? null : session.getServerInfo();
        if (server != null && server.getHost() != null && !server.getHost().isEmpty()) {
            m_connectionSettings = new ConnectionSettings(server.getHost(), server.getPort());
            if (session.getLogonConfig().isUseSsl()) {
                m_connectionSettings.setUseSsl(true);
            }
            m_serverEndpoint = false;
        } else {
            ConnectionSettings first = DEFAULT_CONNECTIONS.get(0);
            m_connectionSettings = new ConnectionSettings(first.getHost(), first.getRemotePort());
            m_serverEndpoint = true;
        }
    }

    public LaunchLoginSession getSession() {
        return m_session;
    }

    public ConnectionSettings getConnectionSettings() {
        return m_connectionSettings;
    }

    /**
     * True while no server was named at launch, so the preferred server address may replace the
     * connection.
     */
    public boolean useServerEndpoint() {
        return m_serverEndpoint;
    }

    public void setEndpoint(Endpoint endpoint) {
        m_connectionSettings.setEndpoint(endpoint.getHost(), endpoint.getPort());
    }

    /**
     * Whether the server keeps this installation's settings: Logon/StoreSettingsOnServer, null
     * while it is not known.
     */
    public Boolean getServerSettingsState() {
        String value = SettingsStore.get("Logon", "StoreSettingsOnServer", null);
        return value == null ? null : Boolean.valueOf(value);
    }

    /**
     * The default of the store-settings option: off.
     */
    public Boolean getDefaultStoreSettings() {
        return Boolean.FALSE;
    }

    /**
     * Settings cannot go to the server while the program runs on local settings only.
     */
    public boolean isStoreSettingsDisabled() {
        return LoginEnvironment.isLocalSettingsMode();
    }

    /**
     * The text of the welcome screen: the server that the login goes to.
     */
    public String getWelcomeInfo() {
        return m_connectionSettings.getDescriptor();
    }

    public String getInstallDirectory() {
        return m_session != null ? m_session.getInstallDir() : System.getProperty("user.dir");
    }
}
