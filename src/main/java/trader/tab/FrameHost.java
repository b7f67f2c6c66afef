package trader.tab;

/**
 * What kind of window shows a tool.
 */
public enum FrameHost {
	/** A window of its own. */
	DEFAULT,
	/** A tab of an existing tabbed window. */
	TAB;
}
