package obtator.jconnection;

/**
 * Settings that a connection reads while it runs: whether it logs its messages.
 */
public class RuntimeFlags {
    private final boolean m_logMessages;

    public RuntimeFlags(boolean logMessages) {
        m_logMessages = logMessages;
    }
}
