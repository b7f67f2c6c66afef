package obtator.teltelio;

/**
 * An operation that a server alarm asks the client to perform, by name.
 */
public class AlarmOperation {
    private final String m_name;

    public AlarmOperation(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
