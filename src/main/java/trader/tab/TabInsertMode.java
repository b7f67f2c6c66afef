package trader.tab;

/**
 * Where a tab added to an existing frame goes.
 */
public enum TabInsertMode {
	/** After the last tab. */
	DEFAULT,
	/** After the selected tab. */
	AFTER_SELECTED;
}
