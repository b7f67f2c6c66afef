package trader.alert.data;

/**
 * A condition is not complete or not valid.
 */
public class ConditionException extends Exception {
	public ConditionException(String message) {
		super(message);
	}

	public ConditionException(String message, Throwable cause) {
		super(message, cause);
	}
}
