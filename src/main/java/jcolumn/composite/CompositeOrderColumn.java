package jcolumn.composite;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.ClientContext;

import jcolumn.OrderColumn;
import jcolumn.sort.SortKey;

import jtable.basic.ClientTableModel;

/**
 * An order column whose cell is split into parts that react to clicks separately.
 */
public abstract class CompositeOrderColumn extends OrderColumn {
	private int m_partCount = 1;
	private final List<CompositePart> m_parts = new ArrayList<CompositePart>();
	private transient CompositeRenderer m_renderer;

	protected CompositeOrderColumn(int id, Integer tagId, Object kind) {
		super(id, tagId, kind);
	}

	/** Adds a part after the others; the cell is split among the parts. */
	public void addPart(CompositePart part) {
		m_parts.add(part);
		m_renderer = null;
		setPartCount(m_parts.size());
	}

	@Override
	public TableCellRenderer getRenderer(ClientTableModel model) {
		if (m_parts.isEmpty()) {
			return super.getRenderer(model);
		}
		if (m_renderer == null) {
			m_renderer = new CompositeRenderer(m_parts);
		}
		return m_renderer;
	}

	/** Each part shows its own column's value of the row. */
	@Override
	public void configureRenderer(ClientTableModel model, Object row, Component component, boolean selected, boolean focus) {
		if (!(component instanceof CompositeRenderer)) {
			super.configureRenderer(model, row, component, selected, focus);
			return;
		}
		for (CompositePart part : m_parts) {
			part.column().configureRenderer(model, row, part, selected, focus);
		}
	}

	/** The rows in the order of the sort key. */
	public Comparator<ClientContext> getComparator(SortKey sortKey) {
		return sortKey;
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
		TableCellRenderer renderer = getRenderer(model);
		if (renderer instanceof CompositeRenderer) {
			// The parts' widths as the renderer lays them out for the row: the last takes the room left.
			CompositeRenderer parts = (CompositeRenderer) renderer;
			configureRenderer(model, row, parts, false, false);
			parts.setBounds(0, 0, cell.width, cell.height);
			parts.doLayout();
			int index = 0;
			while (index < m_parts.size() - 1 && event.getX() - cell.x >= m_parts.get(index).getX() + m_parts.get(index).getWidth()) {
				index++;
			}
			return index;
		}
		int part = (event.getX() - cell.x) * m_partCount / Math.max(1, cell.width);
		return Math.min(m_partCount - 1, Math.max(0, part));
	}
}
