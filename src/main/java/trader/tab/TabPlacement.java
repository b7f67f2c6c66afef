package trader.tab;

/**
 * Where a new tab goes in a tabbed window.
 */
public enum TabPlacement {
	/** After the last tab. */
	DEFAULT,
	/** Before the first tab. */
	FIRST,
	/** After the selected tab. */
	NEXT_TO_SELECTED;
}
