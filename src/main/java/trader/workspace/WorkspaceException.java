package trader.workspace;

/**
 * A workspace or one of its templates could not be loaded or saved.
 */
public class WorkspaceException extends Exception {
	public WorkspaceException(String message) {
		super(message);
	}

	public WorkspaceException(String message, Throwable cause) {
		super(message, cause);
	}
}
