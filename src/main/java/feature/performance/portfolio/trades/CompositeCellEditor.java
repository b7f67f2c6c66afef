package feature.performance.portfolio.trades;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jcolumn.Column;

import jtable.basic.ClientTableModel;

/**
 * Edits a trades cell that shows several columns through the first of them that can edit the row.
 */
public class CompositeCellEditor {
    private final int mode;
    private final Column[] columns;

    public CompositeCellEditor(int mode, Column... columns) {
        this.mode = mode;
        this.columns = columns.clone();
    }

    public int getMode() {
        return mode;
    }

    private Column editingColumn(ClientTableModel page, Object item) {
        for (Column column : columns) {
            if (column.isCellEditable(page, item)) {
                return column;
            }
        }
        return null;
    }

    public TableCellEditor getCellEditor(ClientTableModel page, Object item) {
        Column column = editingColumn(page, item);
        return column != null ? column.getCellEditor(page, item) : null;
    }

    public boolean isCellEditable(ClientTableModel page, Object item) {
        return editingColumn(page, item) != null;
    }

    public void prepareCellEditor(ClientTableModel page, Object item, Component component, boolean enabled) {
        Column column = editingColumn(page, item);
        if (column != null) {
            column.prepareEditor(page, item, component, enabled);
        }
    }

    public void setValue(ClientTableModel page, Object value, Object item) {
        Column column = editingColumn(page, item);
        if (column != null) {
            column.setValue(page, value, item);
        }
    }
}
