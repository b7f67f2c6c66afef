package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer that aligns cells by their column and sizes the row of each cell.
 */
public class BaseCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setHorizontalAlignment(columnAlignment(table, column));
		int height = getRowHeight(table, row);
		if (row >= 0 && table.getRowHeight(row) != height) {
			table.setRowHeight(row, height);
		}
		return this;
	}

	/** The alignment of the cells of the column; subclasses may align some columns otherwise. */
	protected int columnAlignment(JTable table, int column) {
		return defaultColumnAlignment(table, column);
	}

	/** The plain alignment of a column's cells: numbers to the right, text to the left. */
	protected int defaultColumnAlignment(JTable table, int column) {
		return Number.class.isAssignableFrom(table.getColumnClass(column)) ? RIGHT : LEFT;
	}

	/** The height of the row. */
	protected int getRowHeight(JTable table, int row) {
		return table.getRowHeight();
	}
}
