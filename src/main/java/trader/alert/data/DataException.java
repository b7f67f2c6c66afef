package trader.alert.data;

/**
 * Stored tool data could not be read or written.
 */
public class DataException extends Exception {
	public DataException(String message) {
		super(message);
	}

	public DataException(String message, Throwable cause) {
		super(message, cause);
	}
}
