package jcolumn;

/**
 * Sets the widths of a layout's columns by column id.
 */
public class ColumnWidths {
	private final Layout m_layout;

	public ColumnWidths(Layout layout) {
		m_layout = layout;
	}

	/** Sets the width of the layout's column at the model index, as shown in the table. */
	public void setWidth(javax.swing.JComponent table, Layout layout, int modelIndex, int width) {
		layout.setColumnWidth(table, modelIndex, width);
	}

	/** Sets the width of the column with the id; ids the layout does not show are ignored. */
	public void setWidth(int columnId, int width) {
		Column column = m_layout.findColumn(columnId);
		if (column != null) {
			column.setWidth(width);
		}
	}

	/** Sets the minimum width of the column with the id; ids the layout does not show are ignored. */
	public void setMinWidth(int columnId, int width) {
		Column column = m_layout.findColumn(columnId);
		if (column != null) {
			column.setMinWidth(width);
		}
	}

	/** The width of the layout's column with the id of the given column, else the column's own. */
	public int widthOf(Column column) {
		Column own = m_layout.findColumn(column.getId());
		return own != null ? own.getWidth() : column.getWidth();
	}
}
