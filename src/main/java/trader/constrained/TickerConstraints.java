package trader.constrained;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionRequest;

/**
 * Opens a tool for a ticker within the limits on the number of its windows.
 */
public interface TickerConstraints {
	void open(MarketDataContract ticker, SelectionRequest request);
}
