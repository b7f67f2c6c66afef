package obtator.trader.common.url;

/**
 * A server's host and port.
 */
public final class ServerAddress {
    private final String m_host;
    private final int m_port;

    public ServerAddress(String host, int port) {
        m_host = host;
        m_port = port;
    }

    public String getHost() {
        return m_host;
    }

    public int getPort() {
        return m_port;
    }

    @Override
    public String toString() {
        return m_host + ":" + m_port;
    }
}
