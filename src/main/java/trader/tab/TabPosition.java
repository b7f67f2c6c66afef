package trader.tab;

/**
 * Where a tab added to a frame goes.
 */
public enum TabPosition {
	/** After the last tab. */
	DEFAULT;
}
