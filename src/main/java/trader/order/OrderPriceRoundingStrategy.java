package trader.order;

/**
 * Which way a price is rounded to the price increment: towards the other side of the market or
 * away from it.
 */
public enum OrderPriceRoundingStrategy {
	/** A buy rounds up, a sell rounds down. */
	MORE_AGGRESSIVE,
	/** A buy rounds down, a sell rounds up. */
	LESS_AGGRESSIVE;
}
