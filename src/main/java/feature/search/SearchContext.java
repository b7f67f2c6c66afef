package feature.search;

/**
 * Where a search runs: the text it was started with.
 */
public class SearchContext {
    private final String m_text;

    public SearchContext(String text) {
        m_text = text;
    }

    public String getText() {
        return m_text;
    }
}
