package trader.tab;

/**
 * Where a window is looked for.
 */
public enum WindowScope {
	/** The windows of the current workspace. */
	DEFAULT;
}
