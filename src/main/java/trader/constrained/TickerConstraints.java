package trader.constrained;

import jclient.Contract2;

import pelbetec.selection.SelectionRequest;

/**
 * Opens a tool for a ticker within the limits on the number of its windows.
 */
public interface TickerConstraints {
	void open(Contract2 ticker, SelectionRequest request);
}
