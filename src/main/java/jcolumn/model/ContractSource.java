package jcolumn.model;

import jclient.ClientContext;
import jclient.MarketDataContract;

/**
 * Gives the contract of a row that a column computes its value from.
 */
public interface ContractSource extends ContractColumn {

	MarketDataContract getRowModel(ClientContext row);

	@Override
	default MarketDataContract contractOf(ClientContext row) {
		return getRowModel(row);
	}
}
