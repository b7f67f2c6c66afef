package ixnorel;

/**
 * An error about a model partition, such as a failed load.
 */
public class ErrorMessage implements MessageItem {
    private final String m_message;

    protected ErrorMessage(String message) {
        m_message = message;
    }

    public static ErrorMessage of(String message) {
        return new ErrorMessage(message);
    }

    @Override
    public String getMessage() {
        return m_message;
    }

    @Override
    public String toString() {
        return m_message;
    }
}
