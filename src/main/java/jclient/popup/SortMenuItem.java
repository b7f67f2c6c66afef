package jclient.popup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;

import jclient.ClientContext;
import jclient.CustomTable;
import jclient.PageModel;

import jcolumn.Column;

import jtable.basic.RowList;
import jtable.row.RowNode;

/**
 * Sorts the rows of a table by the column the menu opened on, in one order; the item that
 * turns sorting off keeps the rows as they are and forgets the order.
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

    /**
     * @param scope which rows the order applies to: with THIS_GROUP only the rows beside the
     *        selected row that share its parent, else (or with no row selected) the whole page
     */
    public SortMenuItem(SortType type, SortType scope) {
        super(type.deactivate() || scope == SortType.BOTH ? type.label() : scope.label());
        m_type = type;
        m_scope = scope;
        addActionListener(e -> sort());
    }

    @Override
    public void update(CustomTable table, Column column) {
        m_table = table;
        m_column = column;
        setEnabled(table != null && (column != null || m_type.deactivate()));
    }

    @SuppressWarnings("unchecked")
    private void sort() {
        if (m_table == null) {
            return;
        }
        PageModel page = m_table.page();
        if (m_type.deactivate() || m_column == null) {
            page.getSortModel().setComparator(null);
            return;
        }
        final Column column = m_column;
        Comparator<ClientContext> order = m_type.absolute()
            ? Comparator.comparingDouble(row -> Math.abs(Column.numberOf(column.valueOf(row))))
            : column.getComparator(null);
        if (!m_type.ascending()) {
            order = Collections.reverseOrder(order);
        }
        RowList<ClientContext> rows = page.rows();
        int from = 0;
        int to = rows.size();
        int selected = PageModel.toRowIndex(rows, m_table.getSelectedRow());
        if (m_scope.thisGroup() && selected >= 0) {
            RowNode parent = parentOf(rows.get(selected));
            for (from = selected; from > 0 && parentOf(rows.get(from - 1)) == parent; from--) {
            }
            for (to = selected + 1; to < rows.size() && parentOf(rows.get(to)) == parent; to++) {
            }
        }
        List<ClientContext> sorted = new ArrayList<ClientContext>(rows.subList(from, to));
        sorted.sort(order);
        for (int i = to - 1; i >= from; i--) {
            rows.remove(i);
        }
        for (ClientContext row : sorted) {
            rows.insert(from++, row);
        }
        page.getSortModel().setComparator(order);
        page.fireTableDataChanged();
    }

    private static RowNode parentOf(ClientContext row) {
        return row.getNode() == null ? null : row.getNode().getParent();
    }
}
