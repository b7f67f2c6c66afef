package jcolumn.greeks;

import javax.swing.table.TableCellRenderer;

/**
 * Renderer of the cells of a greek column.
 */
public interface CellRenderer extends TableCellRenderer {
}
