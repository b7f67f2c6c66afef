package ixnorel;

/**
 * The message that the server returned with a model partition.
 */
public class ResultMessage implements MessageItem {
    private final String m_message;

    public ResultMessage(String message) {
        m_message = message;
    }

    @Override
    public String getMessage() {
        return m_message;
    }
}
