package trader.configuration.data;

/**
 * The kinds of trading tool configurations.
 */
public enum TraderConfigType {
	QUOTE_MATRIX;
}
