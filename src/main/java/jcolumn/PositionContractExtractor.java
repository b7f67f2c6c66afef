package jcolumn;

import jclient.ClientContext;
import jclient.Contract;
import jclient.MarketDataContract;

import jcolumn.model.ContractExtractor;

/**
 * Gives the contract that a row holds a position in: the row's own contract.
 */
final class PositionContractExtractor implements ContractExtractor {

	@Override
	public Contract extractContract(ClientContext row) {
		return contractOf(row);
	}

	@Override
	public MarketDataContract contractOf(ClientContext row) {
		return row == null ? null : row.getContract();
	}
}
