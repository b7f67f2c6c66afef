package trader.alert.data;

/**
 * Data that a tool asked for is not available yet.
 */
public class DataUnavailableException extends Exception {
	public DataUnavailableException(String message) {
		super(message);
	}

	public DataUnavailableException(String message, Throwable cause) {
		super(message, cause);
	}
}
