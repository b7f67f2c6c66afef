package scanner;

/**
 * How a scanner field may be used in a template: shown, kept in place, filtered and sorted by.
 */
public class FieldConfiguration {
    private boolean m_visible = true;

    private boolean m_fixed;

    private boolean m_filterable = true;

    private boolean m_sortable = true;

    public FieldConfiguration() {
    }

    /** The configuration of a template's column: shown or not, kept in place or not. */
    public FieldConfiguration(boolean visible, boolean fixed) {
        m_visible = visible;
        m_fixed = fixed;
    }

    public boolean isVisible() {
        return m_visible;
    }

    public boolean isFixed() {
        return m_fixed;
    }

    public boolean isFilterable() {
        return m_filterable;
    }

    public boolean isSortable() {
        return m_sortable;
    }
}
