package jutils;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ToolTipManager;

import jclient.MarketDataRow;
import jtable.basic.ClientTableModel;

/**
 * The price tooltip of the quote tables that waits for its row's data. A column that has no
 * data yet posts the hover as not ready; when the data comes, reload shows the tooltip again for
 * the same mouse position. One instance serves all tables; moving off a row clears the hover.
 */
public class QuoteTable {
	public static final QuoteTable INSTANCE = new QuoteTable();

	private volatile ReadinessState m_readiness;

	/** Takes the hover as the pending one; a ready hover has its tooltip shown again at once. */
	public void post(ReadinessState state) {
		m_readiness = state;
		ErrorLog.invokeLater(new StartIfReadyRunnable(this));
	}

	/** Shows the tooltip of the pending hover again, on the Swing thread. */
	public void reload() {
		ErrorLog.invokeLater(new RefreshRunnable(this));
	}

	/** Forgets the pending hover, e.g. when the mouse leaves the row. */
	public static void clearHover() {
		INSTANCE.m_readiness = null;
	}

	/** Repaints the view, or has it refresh itself when it is not a component. */
	public static void refresh(Object view) {
		if (view instanceof Component) {
			((Component) view).repaint();
		} else {
			ErrorLog.refresh(view);
		}
	}

	static boolean tooltipsAllowed() {
		return ToolTipManager.sharedInstance().isEnabled();
	}

	static ReadinessState readinessOf(QuoteTable table) {
		return table.m_readiness;
	}

	/** True while a hover waits for its data. */
	static boolean isActive(QuoteTable table) {
		return table.m_readiness != null;
	}

	static void refreshNow(QuoteTable table) {
		ReadinessState state = table.m_readiness;
		if (state != null) {
			new ToolTipRunnable(state.getEvent()).run();
		}
	}

	/** The market data row under the pending hover, or null. */
	static MarketDataRow rowOf(QuoteTable table) {
		ReadinessState state = table.m_readiness;
		MouseEvent e = state == null ? null : state.getEvent();
		if (e == null || !(e.getSource() instanceof JTable)) {
			return null;
		}
		JTable view = (JTable) e.getSource();
		int row = view.rowAtPoint(e.getPoint());
		int column = view.columnAtPoint(e.getPoint());
		if (row < 0 || column < 0 || !(view.getModel() instanceof ClientTableModel)) {
			return null;
		}
		Object value = ((ClientTableModel<?>) view.getModel()).getRowObject(view.convertRowIndexToModel(row),
				view.convertColumnIndexToModel(column));
		return value instanceof MarketDataRow ? (MarketDataRow) value : null;
	}
}
