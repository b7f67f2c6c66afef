package obtator.veldaren;

/**
 * The title of a window: a prefix, the window's name and a suffix.
 */
public class WindowTitle {
    private final String m_prefix;
    private final String m_name;
    private final String m_suffix;

    public WindowTitle(String prefix, String name, String suffix) {
        m_prefix = prefix;
        m_name = name;
        m_suffix = suffix;
    }

    public String getText() {
        StringBuilder sb = new StringBuilder();
        if (m_prefix != null)
            sb.append(m_prefix);
        if (m_name != null)
            sb.append(m_name);
        if (m_suffix != null)
            sb.append(m_suffix);
        return sb.toString();
    }

    @Override
    public String toString() {
        return getText();
    }
}
