package jcolumn.model;

import jclient.ClientContext;
import jclient.Contract2;

/**
 * A column whose value is computed from a contract of the row.
 */
public interface ContractColumn {

	/** The contract of the row that the column's value is computed from. */
	Contract2 contractOf(ClientContext row);
}
