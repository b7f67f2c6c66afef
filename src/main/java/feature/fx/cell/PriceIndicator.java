package feature.fx.cell;

import jclient.MarketDataContract;

/**
 * Which way a price last moved.
 */
public enum PriceIndicator {
	NONE,
	UP,
	DOWN;

	/** UP or DOWN after a change of the side's price; NONE without two prices to compare. */
	public static PriceIndicator of(MarketDataContract instrument, PriceSource source, Side side) {
		double price = source.getPrice(side, instrument);
		double previous = source.getPreviousPrice(side, instrument);
		if (price == Double.MAX_VALUE || previous == Double.MAX_VALUE || price == previous) {
			return NONE;
		}
		return price > previous ? UP : DOWN;
	}
}
