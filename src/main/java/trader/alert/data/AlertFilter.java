package trader.alert.data;

/**
 * Selects alerts.
 */
public interface AlertFilter {
	boolean accept(Alert alert);
}
