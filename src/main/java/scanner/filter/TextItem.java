package scanner.filter;

/**
 * A filter layout item that shows a text.
 */
public class TextItem {
    private final String m_text;

    public TextItem(String text) {
        m_text = text;
    }

    public String getText() {
        return m_text;
    }
}
