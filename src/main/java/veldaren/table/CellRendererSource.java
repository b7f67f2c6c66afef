/*
 * Lets a spanning row supply its own renderer for painting.
 */
package veldaren.table;

import javax.swing.table.TableCellRenderer;

public interface CellRendererSource extends SpanningRow {

	public TableCellRenderer getRenderer();
}
