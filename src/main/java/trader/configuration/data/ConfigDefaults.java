package trader.configuration.data;

/**
 * The configurations whose defaults are kept apart, one for each tool or window.
 */
public enum ConfigDefaults {
	MAIN_WINDOW,
	OPTION_TRADER,
	PERFORMANCE_SCENARIOS,
	PNL_CURVES,
	QUOTE_MATRIX,
	REBALANCE,
	SIDECAR_HOTKEYS,
	VOLATILITY_LAB;
}
