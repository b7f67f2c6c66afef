package jtable.layout;

import jtable.basic.ClientTableModel;
import jtable.basic.RowList;

/**
 * The rows of a layout's table, which can be refreshed one by one.
 */
public class LayoutRowSet {
    /** Guard read by the layout helpers; it stays 0. */
    public static int guard;

    private final ClientTableModel<?> model;

    public LayoutRowSet(ClientTableModel<?> model) {
        this.model = model;
    }

    public RowList<?> getRows() {
        return model.getRows();
    }

    /** Repaints the row. */
    public void updateRow(Object row) {
        int index = model.getRows().indexOf(row);
        if (index < 0) {
            throw new IndexOutOfBoundsException("row not in table: " + row);
        }
        model.fireTableRowsUpdated(index, index);
    }
}
