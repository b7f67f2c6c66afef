package jcolumn.model;

import jclient.ClientContext;
import jclient.Contract2;

/**
 * Gives the contract of a row that a column computes its value from.
 */
public interface ContractSource extends ContractColumn {

	Contract2 getRowModel(ClientContext row);

	@Override
	default Contract2 contractOf(ClientContext row) {
		return getRowModel(row);
	}
}
