package trader.common;

import java.util.HashMap;

/**
 * Named values handed to a task when it completes.
 */
public class ContextSpace extends HashMap<String, Object> {
	/** The configuration of the window that the task completed. */
	public static final String WINDOW_CONFIGURATION = "WINDOW_CONFIGURATION";
}
