package feature.mdbuttons;

import jccp.MarketDataType;

/**
 * Told which market data the user asked for with the market data buttons.
 */
public interface ButtonListener {

	void onMarketDataRequested(MarketDataType type);
}
