package trader.action;

/**
 * An action of a window could not be carried out.
 */
public class ActionException extends Exception {
	public ActionException(String message) {
		super(message);
	}

	public ActionException(String message, Throwable cause) {
		super(message, cause);
	}
}
