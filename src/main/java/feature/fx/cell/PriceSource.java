package feature.fx.cell;

import jclient.MarketDataContract;
import jclient.record.MarketDataUnit;

import jmarketrules.MarketRules;

/**
 * Where the prices of the FX matrix come from: the price of a side, the one before it, the price
 * to display, and the price increments.
 */
public interface PriceSource {

	/** The price of the side; Double.MAX_VALUE while there is none. */
	double getPrice(Side side, MarketDataContract instrument);

	/** The price of the side before its last change; Double.MAX_VALUE while there is none. */
	double getPreviousPrice(Side side, MarketDataContract instrument);

	/** The price as it is displayed, e.g. rounded to the increments of the quote. */
	double getDisplayPrice(Quote quote, Side side, double price);

	MarketRules getMarketRules(Quote quote, MarketDataUnit unit);
}
