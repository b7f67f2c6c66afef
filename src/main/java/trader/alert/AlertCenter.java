package trader.alert;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import pelbetec.selection.Selection;

import trader.alert.data.Alert;
import trader.alert.data.AlertChangeListener;
import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;
import trader.common.tag.TimeTagLabels;

/**
 * Keeps the alerts of the session and tells its listeners when they change. Its window lists the
 * alerts: threshold, direction, whether each is still active, and when it was made.
 */
public class AlertCenter extends BaseWindowPanel {
	private final List<Alert> m_alerts = new CopyOnWriteArrayList<>();
	private final List<AlertChangeListener> m_listeners = new CopyOnWriteArrayList<>();
	private AlertWindow m_window;

	public AlertCenter() {
		super(TimeTagLabels.ALERTS.getText());
	}

	public void addListener(AlertChangeListener listener) {
		m_listeners.add(listener);
	}

	public void removeListener(AlertChangeListener listener) {
		m_listeners.remove(listener);
	}

	public void add(Alert alert) {
		m_alerts.add(alert);
		for (AlertChangeListener listener : m_listeners) {
			listener.alertChanged(alert);
		}
	}

	public void remove(Alert alert) {
		if (m_alerts.remove(alert)) {
			alert.delete();
			for (AlertChangeListener listener : m_listeners) {
				listener.alertRemoved(alert.getId(), alert);
			}
		}
	}

	public List<Alert> getAlerts() {
		return m_alerts;
	}

	@Override
	public Hibernatable getComponent() {
		return m_window;
	}

	/** Opens the alerts window, made on first use, and brings it to the front. */
	@Override
	public void show(Selection sel) {
		if (m_window == null) {
			m_window = new AlertWindow();
			addListener(m_window);
		}
		m_window.setVisible(true);
		m_window.toFront();
	}

	/** The window that lists the alerts of the center, one row each. */
	private final class AlertWindow extends JFrame implements Hibernatable, AlertChangeListener {
		private static final long serialVersionUID = 1L;
		private final String[] m_columns = { "Id", "Threshold", "Direction", "Active", "Created" };
		private List<Alert> m_rows = new ArrayList<>(m_alerts);
		private final AbstractTableModel m_model = new AbstractTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public int getRowCount() {
				return m_rows.size();
			}

			@Override
			public int getColumnCount() {
				return m_columns.length;
			}

			@Override
			public String getColumnName(int column) {
				return m_columns[column];
			}

			@Override
			public Object getValueAt(int row, int column) {
				Alert alert = m_rows.get(row);
				switch (column) {
				case 0:
					return alert.getId();
				case 1:
					return alert.getSpec().getThreshold();
				case 2:
					return alert.getSpec().getDirection();
				case 3:
					return alert.isActive();
				default:
					return new Date(alert.getTimestamp().getMillis());
				}
			}
		};

		AlertWindow() {
			setTitle(AlertCenter.this.getTitle());
			setDefaultCloseOperation(HIDE_ON_CLOSE);
			getContentPane().add(new JScrollPane(new JTable(m_model)), BorderLayout.CENTER);
			setSize(500, 300);
		}

		@Override
		public void alertChanged(Alert alert) {
			SwingUtilities.invokeLater(this::refreshRows);
		}

		@Override
		public void alertRemoved(int alertId, Alert alert) {
			SwingUtilities.invokeLater(this::refreshRows);
		}

		private void refreshRows() {
			m_rows = new ArrayList<>(m_alerts);
			m_model.fireTableDataChanged();
		}

		public void checkObservers() {
		}

		public void goPink(boolean goingToBlue) {
		}

		public void prepareToHibernate(boolean hibernate) {
			if (hibernate) {
				setVisible(false);
			}
		}

		public void destroyWindow(boolean forClone) {
			removeListener(this);
			dispose();
			m_window = null;
		}
	}
}
