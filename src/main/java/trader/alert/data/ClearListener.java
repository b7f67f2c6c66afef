package trader.alert.data;

/**
 * Hears that an alert was cleared.
 */
public interface ClearListener {
	void alertCleared(Alert alert);
}
