package jcolumn;

import jclient.ClientContext;
import jclient.MarketDataContract;

import trader.common.tag.TimeTagLabels;

/**
 * The column of contract descriptions.
 */
public class DescriptionColumn extends Column {

	public DescriptionColumn() {
		super(99);
		setTitle(TimeTagLabels.DESCRIPTION.getText());
	}

	/** The description of the row's contract; empty without a contract. */
	public static String getDescription(ClientContext row, boolean full) {
		return row == null ? "" : describe(row.getContract(), full ? 0 : 1);
	}

	/** The description of the row's contract; mode 1 is the compact form (its first word). */
	public static String getDescription(Row row, int mode, boolean full) {
		return row == null ? "" : describe(row.getContract(), full ? 0 : mode);
	}

	/** The contract's description; its symbol when it has none. */
	private static String describe(MarketDataContract contract, int mode) {
		if (contract == null) {
			return "";
		}
		String text = contract.getDescription() != null ? contract.getDescription().trim() : contract.getSymbol();
		if (text == null) {
			return "";
		}
		int space = text.indexOf(' ');
		return mode == 1 && space > 0 ? text.substring(0, space) : text;
	}

	@Override
	public Object getDisplayValue(ClientContext row) {
		return getDescription(row, true);
	}
}
