package jcolumn.style;

import jclient.MarketDataContract;

import jcolumn.ColumnDescriptor;

/**
 * The text that a column of the given description shows for a contract.
 */
public final class ColumnStyles {

	private ColumnStyles() {
	}

	/** The fields of the descriptor for the contract; null when there are none to show. */
	public static String format(ColumnDescriptor descriptor, MarketDataContract contract) {
		return ContractText.format(descriptor, contract);
	}
}
