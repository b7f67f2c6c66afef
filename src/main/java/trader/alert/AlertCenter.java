package trader.alert;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.alert.data.Alert;
import trader.alert.data.AlertChangeListener;
import trader.common.factory.Contract2;

/**
 * Keeps the alerts of the session and tells its listeners when they change.
 */
public class AlertCenter implements Contract2 {
	private final List<Alert> m_alerts = new CopyOnWriteArrayList<>();
	private final List<AlertChangeListener> m_listeners = new CopyOnWriteArrayList<>();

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
}
