package obtator.jconnection;

/**
 * A host and port to connect to.
 */
public class Endpoint {
    private final String m_host;
    private final int m_port;

    public Endpoint(String host, int port) {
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
