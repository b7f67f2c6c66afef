package feature.search;

/**
 * How a search runs: the most entries it returns.
 */
public class SearchOptions {
    private final int m_limit;

    public SearchOptions(int limit) {
        m_limit = limit;
    }

    public int getLimit() {
        return m_limit;
    }
}
