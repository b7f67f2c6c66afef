package obtator.jconnection;

/**
 * A failure reported by a connection to its listeners.
 */
public class ConnectionError {
    private final String m_message;

    public ConnectionError(String message) {
        m_message = message;
    }

    public String getMessage() {
        return m_message;
    }

    @Override
    public String toString() {
        return m_message;
    }
}
