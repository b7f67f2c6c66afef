package obtator.teltelio;

/**
 * What the user answered in a prompt of the login: the text typed, and whether the prompt was
 * cancelled, is still pending, timed out, and which choice was made.
 */
public class LoginResult {
    private final String m_text;
    private final boolean m_cancelled;
    private final boolean m_flag;
    private final boolean m_timedOut;
    private final Object m_choice;

    /**
     * A prompt's answer; flag is the prompt's own extra state, such as "remember" or "dismissed".
     */
    public LoginResult(String text, boolean cancelled, boolean flag, boolean timedOut) {
        this(text, cancelled, flag, timedOut, null);
    }

    public LoginResult(String text, boolean cancelled, boolean flag, boolean timedOut, Object choice) {
        m_text = text;
        m_cancelled = cancelled;
        m_flag = flag;
        m_timedOut = timedOut;
        m_choice = choice;
    }

    public String getText() {
        return m_text;
    }

    public boolean isCancelled() {
        return m_cancelled;
    }
}
