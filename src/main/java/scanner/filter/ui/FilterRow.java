package scanner.filter.ui;

import scanner.filter.AbstractField;

/**
 * A row of a filter grid: its entry, and whether it is shown.
 */
public class FilterRow {
    private final FilterEntry m_entry;

    private boolean m_shown = true;

    public FilterRow(FilterEntry entry) {
        m_entry = entry;
    }

    public FilterEntry getEntry() {
        return m_entry;
    }

    public AbstractField getField() {
        return m_entry.getSpec();
    }

    public boolean isShown() {
        return m_shown;
    }

    public void setShown(boolean shown) {
        m_shown = shown;
        m_entry.getComponent().setVisible(shown);
    }
}
