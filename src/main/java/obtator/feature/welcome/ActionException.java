package obtator.feature.welcome;

/**
 * The failure of a login step, with the caption of the action that retries it.
 */
public class ActionException extends Exception {
    private final String m_text;

    public ActionException(String message, String text) {
        super(message);
        m_text = text;
    }

    /** The caption of the retry action. */
    public String getText() {
        return m_text;
    }
}
