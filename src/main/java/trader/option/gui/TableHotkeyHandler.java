package trader.option.gui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import pelbetec.selection.Context;

import trader.option.data.OptionModel;

import obtator.trader.common.traverse.TraverseGroup;

/**
 * Shows the context menu of an option chain table over the row that was clicked, which it
 * selects first, and over the empty part of the table's viewport.
 */
class TableHotkeyHandler extends MouseAdapter {
	private final OptionChainTable m_table;
	private final OptionModel m_model;
	private final JPopupMenu m_menu;
	private final Context m_context;
	private JScrollPane m_scrollPane;

	TableHotkeyHandler(OptionChainTable table, OptionModel model, JPopupMenu menu, Context context) {
		m_table = table;
		m_model = model;
		m_menu = menu;
		m_context = context;
	}

	/** The component whose rows the menu acts on. */
	Component getTarget() {
		return m_table;
	}

	Context getContext() {
		return m_context;
	}

	void install(JScrollPane scrollPane, TraverseGroup group) {
		m_scrollPane = scrollPane;
		m_table.addMouseListener(this);
		scrollPane.getViewport().addMouseListener(this);
	}

	void destroy() {
		m_table.removeMouseListener(this);
		if (m_scrollPane != null) {
			m_scrollPane.getViewport().removeMouseListener(this);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		showMenu(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		showMenu(e);
	}

	private void showMenu(MouseEvent e) {
		if (!e.isPopupTrigger() || m_model.getRowCount() == 0 && e.getComponent() == m_table) {
			return;
		}
		if (e.getComponent() == m_table) {
			int row = m_table.rowAtPoint(e.getPoint());
			if (row >= 0 && !m_table.isRowSelected(row)) {
				m_table.setRowSelectionInterval(row, row);
			}
		}
		m_menu.show(e.getComponent(), e.getX(), e.getY());
	}
}
