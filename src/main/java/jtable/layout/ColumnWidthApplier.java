/*
 * Writes the table's current column widths back into a layout, one column at a time in view order.
 */
package jtable.layout;

import javax.swing.table.TableColumn;

import jcolumn.Layout;

import jtable.basic.RowHeaderTable;

/**
 * Stores the current column widths of the table.
 */
class ColumnWidthApplier implements LayoutVisitor {

    final LayoutTable table;

    ColumnWidthApplier(LayoutTable table) {
        this.table = table;
    }

    @Override
    public void apply(Layout layout) {
        // Row-header tables use no offset; otherwise, with an offset of 2, view column 0 is stored
        // at index 2.
        int offset = table instanceof RowHeaderTable ? 0 : layout.getColumnOffset();
        for (int col = 0; col < LayoutTable.getView(table).getColumnCount(); col++) {
            TableColumn column = LayoutTable.getColumnModel(table).getColumn(col);
            boolean m = layout.hasOwnWidths();
            if (m) {
                layout.setColumnWidth(table, col + offset, column.getWidth());
            } else {
                // Layouts without their own widths keep them in the model's width table, keyed by
                // model index instead.
                table.layoutModel().getColumnWidths().setWidth(table, layout,
                column.getModelIndex(), column.getWidth());
            }
            if (LayoutRowSet.guard != 0)
                break;
        }
    }
}
