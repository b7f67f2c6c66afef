package trader.alert.data;

/**
 * Hears that an alert became active or inactive.
 */
public interface AlertStateListener {
	void alertStateChanged(Alert alert);
}
