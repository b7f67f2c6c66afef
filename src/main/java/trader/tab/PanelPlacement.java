package trader.tab;

/**
 * Where a panel goes in a template window.
 */
public enum PanelPlacement {
	/** The main area of the window. */
	MAIN;
}
