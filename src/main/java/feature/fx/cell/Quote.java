package feature.fx.cell;

import jclient.MarketDataContract;
import jclient.record.MarketDataUnit;

/**
 * A quote of the FX matrix: its currency pair, whether it is highlighted, and whether a price of
 * it changed.
 */
public interface Quote {

	MarketDataContract getInstrument();

	/** True when the user's attention is drawn to the quote; its prices then show in parts. */
	boolean isHighlighted();

	/** True when the unit's price is no longer the one a cell was made from. */
	boolean hasChanged(MarketDataUnit unit, double price, double previousPrice);
}
