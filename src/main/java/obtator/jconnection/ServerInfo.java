package obtator.jconnection;

import java.util.StringTokenizer;

/**
 * A server the client connects to: host and port, whether SSL is used, and what the server
 * reported about itself in its connect response.
 */
public class ServerInfo {
    private final String m_host;
    private final int m_port;
    private boolean m_useSsl;
    private Boolean m_sslAvailability;
    private boolean m_sslLastUsed;
    private boolean m_supportsMiscUrls = true;
    private String m_serverVersion;

    public ServerInfo(String host, int port) {
        m_host = host;
        m_port = port;
    }

    public ServerInfo(ServerInfo other) {
        this(other.m_host, other.m_port);
        m_useSsl = other.m_useSsl;
        m_sslAvailability = other.m_sslAvailability;
        m_sslLastUsed = other.m_sslLastUsed;
        m_supportsMiscUrls = other.m_supportsMiscUrls;
        m_serverVersion = other.m_serverVersion;
    }

    public String getHost() {
        return m_host;
    }

    public int getPort() {
        return m_port;
    }

    public String host() {
        return m_host;
    }

    public int port() {
        return m_port;
    }

    /**
     * "host:port", the key under which per-server settings are stored.
     */
    public String getId() {
        return m_host + ":" + m_port;
    }

    public String getDescription() {
        return getId() + (m_useSsl ? " (SSL)" : "");
    }

    public boolean isUseSsl() {
        return m_useSsl;
    }

    public void setUseSsl(boolean useSsl) {
        m_useSsl = useSsl;
    }

    public Boolean getSslAvailability() {
        return m_sslAvailability;
    }

    public boolean isSslLastUsed() {
        return m_sslLastUsed;
    }

    public void setSslLastUsed(boolean sslLastUsed) {
        m_sslLastUsed = sslLastUsed;
    }

    public boolean supportsMiscUrls() {
        return m_supportsMiscUrls;
    }

    /**
     * Reads the server description of a connect response: comma-separated name=value pairs,
     * "version", "ssl" (true/false) and "miscUrls" (true/false). Unknown names are ignored.
     * Returns false when a pair has no '='.
     */
    public boolean parseServerInfo(String text) {
        if (text == null) {
            return true;
        }
        StringTokenizer tokens = new StringTokenizer(text, ",");
        while (tokens.hasMoreTokens()) {
            String pair = tokens.nextToken().trim();
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                return false;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if ("version".equals(name)) {
                m_serverVersion = value;
            } else if ("ssl".equals(name)) {
                m_sslAvailability = Boolean.valueOf(value);
            } else if ("miscUrls".equals(name)) {
                m_supportsMiscUrls = Boolean.parseBoolean(value);
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServerInfo)) {
            return false;
        }
        ServerInfo other = (ServerInfo) obj;
        return m_port == other.m_port
                && (m_host == null ? other.m_host == null : m_host.equalsIgnoreCase(other.m_host));
    }

    @Override
    public int hashCode() {
        return (m_host == null ? 0 : m_host.toLowerCase().hashCode()) * 31 + m_port;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
