package trader.workspace.predefined;

/**
 * Where the order of predefined columns comes from.
 */
public enum PredefinedSource {
	/** The order the layout defines. */
	LAYOUT,
	/** The order the user chose. */
	USER;
}
