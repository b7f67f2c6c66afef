package trader.tab;

/**
 * The defaults that a new tab starts with.
 */
public enum TabDefaults {
	/** The tab starts with the settings of its kind. */
	DEFAULT;
}
