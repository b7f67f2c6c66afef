package jcolumn.model;

import jclient.ClientContext;
import jclient.MarketDataContract;

/**
 * A column whose value is computed from a contract of the row.
 */
public interface ContractColumn {

	/** The contract of the row that the column's value is computed from. */
	MarketDataContract contractOf(ClientContext row);
}
