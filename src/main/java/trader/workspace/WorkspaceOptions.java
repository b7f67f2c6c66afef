package trader.workspace;

/**
 * Options of the workspace.
 */
public final class WorkspaceOptions {
	private static volatile boolean s_fontSizeCustomized;

	private WorkspaceOptions() {
	}

	/** Whether the user has changed the font size of the workspace. */
	public static boolean isFontSizeCustomized() {
		return s_fontSizeCustomized;
	}
}
