package jtable.layout;

import jclient.ClientContext;

import jcolumn.Column;
import jcolumn.ColumnWidths;
import jcolumn.Layout;

import jtable.basic.ClientTableModel;

/**
 * Holds the layout a table shows.
 */
public class LayoutModel {
    private final LayoutTable table;
    private Layout layout;

    LayoutModel(LayoutTable table) {
        this.table = table;
    }

    public Layout getLayout() {
        return layout;
    }

    void setLayout(Layout layout) {
        this.layout = layout;
    }

    /** Sets widths of the layout's columns. */
    public ColumnWidths getColumnWidths() {
        return new ColumnWidths(layout);
    }

    /** The layout column at the model column for the row, or null. */
    public Column getColumn(int column, int row) {
        return layout == null || column < 0 ? null : layout.getColumn(column, row);
    }

    /** The context (contract, order, position) that the table's row shows, or null. */
    public ClientContext getRowContext(int row) {
        ClientTableModel<Object> model = table.getClientModel();
        Object value = model == null ? null : model.getCellRow(row, 0);
        return value instanceof ClientContext ? (ClientContext) value : null;
    }
}
