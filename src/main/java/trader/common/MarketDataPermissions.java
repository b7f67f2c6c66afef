package trader.common;

import jccp.MarketDataType;

/**
 * Tells which market data the user's permissions allow now.
 */
public interface MarketDataPermissions {
	/** TOP while live data is permitted, else FROZEN_TOP. */
	MarketDataType getMarketDataState();
}
