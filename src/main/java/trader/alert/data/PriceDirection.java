package trader.alert.data;

/**
 * The way a price must cross a threshold to trigger an alert.
 */
public enum PriceDirection {
	UP,
	DOWN;
}
