package feature.search;

/**
 * An entry of a search: the context and options it was found with, and its kind.
 */
public abstract class SearchEntryBase {
    private final SearchContext m_context;
    private final SearchOptions m_options;
    private final int m_kind;

    protected SearchEntryBase(SearchContext context, SearchOptions options, int kind) {
        m_context = context;
        m_options = options;
        m_kind = kind;
    }

    public SearchContext getContext() {
        return m_context;
    }

    public SearchOptions getOptions() {
        return m_options;
    }

    public int getKind() {
        return m_kind;
    }
}
