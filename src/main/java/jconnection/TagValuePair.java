package jconnection;

/**
 * One field of a message in its text form tag=value. Text without '=' is a tag without a value.
 */
public final class TagValuePair {
    private final String m_tag;
    private final String m_value;

    public TagValuePair(String token) {
        int eq = token.indexOf('=');
        m_tag = eq < 0 ? token : token.substring(0, eq);
        m_value = eq < 0 ? "" : token.substring(eq + 1);
    }

    public String tag() {
        return m_tag;
    }

    public String value() {
        return m_value;
    }

    @Override
    public String toString() {
        return m_tag + "=" + m_value;
    }
}
