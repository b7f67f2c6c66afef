package trader.order;

import jclient.PriceType;

/**
 * Which way a price is rounded to the price increment: towards the other side of the market or
 * away from it.
 */
public enum OrderPriceRoundingStrategy {
	/** A buy rounds up, a sell rounds down. */
	MORE_AGGRESSIVE,
	/** A buy rounds down, a sell rounds up. */
	LESS_AGGRESSIVE;

	/** A buy order's side code. */
	private static final char BUY = '1';
	/** A sell order's side code. */
	private static final char SELL = '2';

	/**
	 * The side of the market that a price of an order on the side is rounded to: BID rounds
	 * down, ASK rounds up, null (no side) to the nearest increment.
	 */
	public PriceType round(char side) {
		if (side != BUY && side != SELL) {
			return null;
		}
		boolean up = (side == BUY) == (this == MORE_AGGRESSIVE);
		return up ? PriceType.ASK : PriceType.BID;
	}
}
