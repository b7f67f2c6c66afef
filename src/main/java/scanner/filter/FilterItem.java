package scanner.filter;

/**
 * A filter layout item that shows the named filter with the given settings.
 */
public class FilterItem {
    private final String m_filterName;

    private final String m_settings;

    public FilterItem(String filterName, String settings) {
        m_filterName = filterName;
        m_settings = settings;
    }

    public String getFilterName() {
        return m_filterName;
    }

    /**
     * The display options of the filter, such as "help_only", separated by commas.
     */
    public String getSettings() {
        return m_settings;
    }
}
