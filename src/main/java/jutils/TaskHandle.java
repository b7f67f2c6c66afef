package jutils;

/**
 * The handle of a running task, through which it can be cancelled.
 */
public class TaskHandle extends CancelToken {
	private final CancelToken m_token;

	private TaskHandle(CancelToken token) {
		m_token = token;
	}

	/** The token as a handle: itself when it is one, else a handle that is cancelled with it. */
	public static TaskHandle of(CancelToken token) {
		return token instanceof TaskHandle ? (TaskHandle) token : new TaskHandle(token);
	}

	@Override
	public boolean isCancelled() {
		return super.isCancelled() || (m_token != null && m_token.isCancelled());
	}
}
