package scanner;

/**
 * A part of a scan query: filter values that are added to the user's own.
 */
public class Filter {
    private final AdvancedFilter m_filter;

    public Filter(AdvancedFilter filter) {
        m_filter = filter == null ? new AdvancedFilter() : filter;
    }

    public AdvancedFilter getFilter() {
        return m_filter;
    }

    @Override
    public String toString() {
        return m_filter.toString();
    }
}
