package trader.alert.data;

/**
 * Hears that an alert changed or was removed.
 */
public interface AlertChangeListener {
	void alertChanged(Alert alert);

	void alertRemoved(int alertId, Alert alert);
}
