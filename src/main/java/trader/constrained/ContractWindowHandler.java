package trader.constrained;

import jclient.Contract2;

import pelbetec.selection.SelectionContext;

/**
 * A tool window that can be shown for a contract.
 */
public interface ContractWindowHandler {
	void showForContract(Contract2 contract, SelectionContext selection);
}
