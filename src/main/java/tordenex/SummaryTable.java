package tordenex;

import javax.swing.JTable;

import veldaren.GroupableTableHeader;

/**
 * The table under a basket page that shows the page's summary, with headers grouped over its
 * columns.
 */
public class SummaryTable extends JTable {
    private static final long serialVersionUID = 1L;

    public SummaryTable(SummaryTableModel model) {
        super(model);
    }

    public void init() {
        setTableHeader(new GroupableTableHeader(getColumnModel()));
        setRowSelectionAllowed(false);
        getTableHeader().setReorderingAllowed(false);
    }
}
