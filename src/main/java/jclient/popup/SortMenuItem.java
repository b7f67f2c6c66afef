package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.sort.GroupSortColumn;

/**
 * Sorts the rows of a table by the column in one order, for the whole table or for the group of
 * the selected row. The item is checked while the column sorts in its order.
 */
public class SortMenuItem extends JCheckBoxMenuItem implements SortItem {
    private static final long serialVersionUID = 1L;

    private final SortType m_type;
    private final SortType m_scope;
    private CustomTable m_table;
    private Column m_column;

    public SortMenuItem(SortType type) {
        this(type, SortType.BOTH);
    }

    public SortMenuItem(SortType type, SortType scope) {
        super(type.name());
        m_type = type;
        m_scope = scope;
        addActionListener(e -> sort());
    }

    @Override
    public void update(CustomTable table, Column column) {
        m_table = table;
        m_column = column;
        setEnabled(column instanceof GroupSortColumn);
        setSelected(column instanceof GroupSortColumn && ((GroupSortColumn) column).getSortType() == m_scope);
    }

    private void sort() {
        if (m_column instanceof GroupSortColumn && m_table != null
                && ((GroupSortColumn) m_column).applySort(m_type, m_scope, m_table.page().rows(), m_column)) {
            m_table.refresh();
        }
    }
}
