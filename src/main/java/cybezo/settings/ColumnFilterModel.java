package cybezo.settings;

import javax.swing.AbstractListModel;

/**
 * The list of the column filter editor: the columns of a chart table, and whether the user may
 * change which of them the table shows.
 */
class ColumnFilterModel extends AbstractListModel<ColumnDescription> {
    private static final long serialVersionUID = 1L;

    private final boolean m_enabled;

    ColumnFilterModel(boolean enabled) {
        m_enabled = enabled;
    }

    /** False while the table's columns are fixed. */
    boolean isEnabled() {
        return m_enabled;
    }

    @Override
    public int getSize() {
        return ColumnFilterTable.COLUMNS.length;
    }

    @Override
    public ColumnDescription getElementAt(int index) {
        return ColumnFilterTable.COLUMNS[index];
    }
}
