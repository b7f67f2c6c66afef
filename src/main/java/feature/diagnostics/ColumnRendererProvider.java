package feature.diagnostics;

import javax.swing.table.TableCellRenderer;

/** Can provide a renderer for a given column. */
public interface ColumnRendererProvider {

	/**
	 * Returns the renderer for a given column.
	 *
	 * @param column column index.
	 * @return the cell renderer for the given column.
	 */
	TableCellRenderer getRenderer(int column);

}
