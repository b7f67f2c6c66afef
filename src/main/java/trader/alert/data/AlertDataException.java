package trader.alert.data;

/**
 * The data that an alert or a rule needs is missing or wrong.
 */
public class AlertDataException extends Exception {
	public AlertDataException(String message) {
		super(message);
	}

	public AlertDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
