package obtator.jclient.login;

/**
 * Where the login window connects: host, server port, the local port of the API, and whether SSL
 * is used (null while the user did not choose).
 */
public class ConnectionSettings {
    private String m_host;
    private int m_remotePort;
    private int m_localPort;
    private Boolean m_useSsl;

    public ConnectionSettings(String host, int remotePort) {
        m_host = host;
        m_remotePort = remotePort;
    }

    public String getHost() {
        return m_host;
    }

    public int getRemotePort() {
        return m_remotePort;
    }

    public int getLocalPort() {
        return m_localPort;
    }

    public void setEndpoint(String host, int remotePort) {
        m_host = host;
        m_remotePort = remotePort;
    }

    public Boolean getUseSsl() {
        return m_useSsl;
    }

    public void setUseSsl(boolean useSsl) {
        m_useSsl = Boolean.valueOf(useSsl);
    }

    /**
     * "host:port".
     */
    public String getDescriptor() {
        return m_host + ":" + m_remotePort;
    }

    /**
     * Equal settings name the same host and server port.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ConnectionSettings)) {
            return false;
        }
        ConnectionSettings other = (ConnectionSettings) obj;
        return m_remotePort == other.m_remotePort
                && (m_host == null ? other.m_host == null : m_host.equalsIgnoreCase(other.m_host));
    }

    @Override
    public int hashCode() {
        return (m_host == null ? 0 : m_host.toLowerCase().hashCode()) * 31 + m_remotePort;
    }

    @Override
    public String toString() {
        return getDescriptor();
    }
}
