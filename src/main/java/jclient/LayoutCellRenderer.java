/*
 * A cell renderer that, for a layout table, records the icon, foreground and font of the column
 * found for the cell being painted, and takes the row height from a column when that column gives
 * one. Any other table gets nulls and the superclass height.
 */
package jclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTable;

import jcolumn.Column;

import jtable.basic.BaseCellRenderer;
import jtable.layout.LayoutTable;

public class LayoutCellRenderer extends BaseCellRenderer {
	private ImageIcon icon;
	private Color foreground;
	private Font font;

	public ImageIcon getColumnIcon() { return icon; }
	public Color getColumnForeground() { return foreground; }
	public Font getColumnFont() { return font; }

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// All three are reset on every call, so a cell whose column sets nothing does not keep the
		// previous cell's values. The getters therefore describe only the most recently rendered
		// cell.
		icon = null;
		foreground = null;
		font = null;
		if (table instanceof LayoutTable) {
			LayoutTable layout = (LayoutTable) table;
			// The column is looked up at the given column index and level 0; null means no column
			// settings apply.
			Column col = layout.getColumn(column, 0);
			if (col != null) {
				icon = col.icon();
				foreground = col.foreground();
				font = col.font(table.getFont());
			}
		}
		return this;
	}

	@Override
	protected int getRowHeight(JTable table, int row) {

		Integer height = null;
		if (table instanceof LayoutTable) {
			LayoutTable layout = (LayoutTable) table;
			Column col = layout.getColumn(row, 0);
			// A null column, or a column that returns a null height, falls back to the superclass
			// height.
			height = col == null ? null : col.rowHeight();
		}

		if (height == null)
			height = super.getRowHeight(table, row);

		return height;
	}
}
