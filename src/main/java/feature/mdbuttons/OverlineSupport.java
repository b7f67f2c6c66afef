package feature.mdbuttons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jtable.basic.RowTable;
import jtable.overline.OverlineComponent;
import jtable.overline.OverlineModel;

/**
 * Keeps the overlines of a table's rows in step with the table: a subclass decides, row by row,
 * whether to place, attach or drop an overline. Updates asked for off the event thread are merged
 * and run later on it.
 */
public abstract class OverlineSupport<R> {
	private final RowTable<R> m_table;
	private final OverlineModel<R> m_overlineModel;
	private int m_pendingFirst = -1;
	private int m_pendingLast = -1;
	private boolean m_forced;

	protected OverlineSupport(RowTable<R> table, OverlineModel<R> overlineModel) {
		m_table = table;
		m_overlineModel = overlineModel;
	}

	public RowTable<R> getTable() {
		return m_table;
	}

	public OverlineModel<R> getOverlineModel() {
		return m_overlineModel;
	}

	/** The model of the table's rows. */
	public TableModel getDataModel() {
		return m_table.getSourceModel();
	}

	/** The model that lays the rows' columns out: the rows' model, which holds the layout. */
	public TableModel getLayoutModel() {
		return getDataModel();
	}

	/** True while an update queued off the event thread runs: the table repaints in any case. */
	protected boolean isForced() {
		return m_forced;
	}

	/** Sets the overline over the row at the size; true when its bounds changed. */
	protected boolean placeOverline(int row, OverlineComponent overline, Dimension size) {
		Rectangle cell = m_table.getCellRect(row, 0, false);
		Rectangle bounds = new Rectangle(cell.x, cell.y, size.width, size.height);
		Component component = (Component) overline;
		if (bounds.equals(component.getBounds())) {
			return false;
		}
		component.setBounds(bounds);
		return true;
	}

	/** Puts the row's new overline on the table; true, as the table shows one more. */
	protected boolean attachOverline(R row, OverlineComponent overline) {
		m_table.add((Component) overline);
		return true;
	}

	/** Updates the rows later on the event thread; ranges asked for meanwhile are merged. */
	protected synchronized void scheduleUpdate(int firstRow, int lastRow) {
		boolean queued = m_pendingFirst >= 0;
		m_pendingFirst = queued ? Math.min(m_pendingFirst, firstRow) : firstRow;
		m_pendingLast = queued ? Math.max(m_pendingLast, lastRow) : lastRow;
		if (!queued) {
			SwingUtilities.invokeLater(this::runPending);
		}
	}

	private void runPending() {
		int first;
		int last;
		synchronized (this) {
			first = m_pendingFirst;
			last = m_pendingLast;
			m_pendingFirst = -1;
			m_pendingLast = -1;
		}
		m_forced = true;
		try {
			updateRows(first, last);
		} finally {
			m_forced = false;
		}
	}

	/** Updates the overline of a row that has one (existing) or may get one; true to repaint. */
	protected abstract boolean updateRow(int row, R rowData, boolean existing);

	/** Updates the overlines of the rows in the range, both ends included. */
	public abstract void updateRows(int firstRow, int lastRow);
}
