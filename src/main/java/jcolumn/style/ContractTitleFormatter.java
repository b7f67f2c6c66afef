package jcolumn.style;

import jclient.MarketDataContract;

import jcolumn.FieldTagSource;

/**
 * The title of a window made of the fields of its contract, as {@link ContractText} gives them.
 */
public final class ContractTitleFormatter {

	private ContractTitleFormatter() {
	}

	/** The fields of the contract that the source names; null when there are none to show. */
	public static String format(FieldTagSource source, MarketDataContract contract) {
		return ContractText.format(source, contract);
	}
}
