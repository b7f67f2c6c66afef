package trader.constrained;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionContext;

/**
 * A tool window that can be shown for a contract.
 */
public interface ContractWindowHandler {
	void showForContract(MarketDataContract contract, SelectionContext selection);
}
