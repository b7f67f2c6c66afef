package feature.search;

/**
 * A search for a text.
 */
public class SearchRequest {
    private final String m_query;

    public SearchRequest(String query) {
        m_query = query;
    }

    public String getQuery() {
        return m_query;
    }

    @Override
    public String toString() {
        return "SearchRequest[" + m_query + "]";
    }
}
