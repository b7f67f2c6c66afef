package cybezo.settings;

import jxmlable.DontObfuscate;

/**
 * One entry of a chart table's column filter: the column and whether the table shows it.
 */
public class ColumnFilter implements DontObfuscate {

    private ColumnDescription m_column;
    private boolean m_shown;

    /** An entry for reading from the settings; the column comes from there. */
    public ColumnFilter() {
    }

    public ColumnFilter(ColumnDescription column, boolean shown) {
        m_column = column;
        m_shown = shown;
    }

    public ColumnDescription getColumnSpec() {
        return m_column;
    }

    public boolean shown() {
        return m_shown;
    }

    @Override
    public String toString() {
        return m_column + (m_shown ? "" : " (hidden)");
    }
}
