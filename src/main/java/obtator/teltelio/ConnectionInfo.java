package obtator.teltelio;

/**
 * One login attempt on a connection: what it connects and since when.
 */
public class ConnectionInfo {
    private final String m_description;
    private final long m_startMillis;

    public ConnectionInfo(String description) {
        m_description = description;
        m_startMillis = System.currentTimeMillis();
    }

    public long getElapsedMillis() {
        return System.currentTimeMillis() - m_startMillis;
    }

    /**
     * The name of the timeout tracker of this attempt.
     */
    public String getTimeout() {
        return m_description + " auth";
    }

    public String getDescription() {
        return m_description;
    }

    @Override
    public String toString() {
        return m_description;
    }
}
