package feature.search;

/**
 * Something that happened to the searches: the text typed changed, or the search window closed.
 */
public class SearchEvent {
    private final String m_text;
    private final boolean m_closed;

    public SearchEvent(String text, boolean closed) {
        m_text = text;
        m_closed = closed;
    }

    public String getText() {
        return m_text;
    }

    public boolean isClosed() {
        return m_closed;
    }
}
