package jtable.basic;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jtable.active.VisibilityTrackingTableModel;

/**
 * A table in its scroll pane. Whenever the visible part changes, a model that tracks visibility
 * is told which rows are shown.
 */
public class TableComponent extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JTable m_table;
	private final JScrollPane m_scrollPane;

	public TableComponent(JTable table) {
		super(new BorderLayout());
		m_table = table;
		m_scrollPane = new JScrollPane(table);
		m_scrollPane.getViewport().addChangeListener(new TableStateListener(this));
		add(m_scrollPane, BorderLayout.CENTER);
	}

	public JTable getTable() {
		return m_table;
	}

	/** The model of the table when it is a ClientTableModel, else null. */
	public ClientTableModel<?> getTableModel() {
		return m_table.getModel() instanceof ClientTableModel ? (ClientTableModel<?>) m_table.getModel() : null;
	}

	static void onStateChanged(TableComponent component) {
		component.reportVisibleRows();
	}

	private void reportVisibleRows() {
		if (!(m_table.getModel() instanceof VisibilityTrackingTableModel)) {
			return;
		}
		Rectangle view = m_scrollPane.getViewport().getViewRect();
		int first = m_table.rowAtPoint(view.getLocation());
		int last = m_table.rowAtPoint(new Point(view.x, view.y + view.height - 1));
		if (first >= 0 && last < 0) {
			last = m_table.getRowCount() - 1;
		}
		((VisibilityTrackingTableModel) m_table.getModel()).updateVisibleRows(m_table, first, last, isShowing());
	}
}
