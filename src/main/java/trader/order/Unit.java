package trader.order;

/**
 * The unit in which an order amount is given.
 */
public enum Unit {
	/** A number of shares or contracts. */
	DEFAULT,
	/** A cash amount. */
	AMOUNT,
	/** A percentage of the position. */
	PERCENT;
}
