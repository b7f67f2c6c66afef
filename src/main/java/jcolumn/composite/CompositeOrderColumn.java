package jcolumn.composite;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import jcolumn.OrderColumn;

import jtable.basic.ClientTableModel;

/**
 * An order column whose cell is split into equal parts that react to clicks separately.
 */
public abstract class CompositeOrderColumn extends OrderColumn {
	private int m_partCount = 1;

	protected CompositeOrderColumn(int id, Integer tagId, Object kind) {
		super(id, tagId, kind);
	}

	public int getPartCount() {
		return m_partCount;
	}

	public void setPartCount(int count) {
		m_partCount = Math.max(1, count);
	}

	/** Whether a click selects the row. */
	public boolean isSelectable(ClientTableModel model) {
		return true;
	}

	/** The index of the part of the cell under the mouse, or -1 outside a table cell. */
	protected int getClickedPartIndex(ClientTableModel model, Object row, MouseEvent event) {
		if (!(event.getSource() instanceof JTable)) {
			return -1;
		}
		JTable table = (JTable) event.getSource();
		int viewRow = table.rowAtPoint(event.getPoint());
		int viewColumn = table.columnAtPoint(event.getPoint());
		if (viewRow < 0 || viewColumn < 0) {
			return -1;
		}
		Rectangle cell = table.getCellRect(viewRow, viewColumn, true);
		int part = (event.getX() - cell.x) * m_partCount / Math.max(1, cell.width);
		return Math.min(m_partCount - 1, Math.max(0, part));
	}
}
