package trader.alert.data;

/**
 * A rule could not be loaded.
 */
public class RuleLoadException extends Exception {
	public RuleLoadException(String message) {
		super(message);
	}

	public RuleLoadException(String message, Throwable cause) {
		super(message, cause);
	}
}
