package trader.workspace;

/**
 * A workspace or one of its templates could not be loaded or saved. Unchecked: some callers catch
 * it where they can go on, others let it end the action.
 */
public class WorkspaceException extends RuntimeException {
	public WorkspaceException(String message) {
		super(message);
	}

	public WorkspaceException(String message, Throwable cause) {
		super(message, cause);
	}
}
