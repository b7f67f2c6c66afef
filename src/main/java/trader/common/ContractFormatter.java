package trader.common;

import jclient.Contract;

/**
 * The text that stands for a contract in a position column.
 */
public final class ContractFormatter {
	private ContractFormatter() {
	}

	/**
	 * The display name of the contract, else its local symbol, else its symbol; a name that is a
	 * number is shown with the given count of decimals.
	 */
	public static String format(Contract contract, int precision) {
		if (Contract.isInvalid(contract)) {
			return "";
		}
		String text = contract.getDisplayName();
		if (text == null || text.isEmpty()) {
			text = contract.getLocalSymbol();
		}
		if (text == null || text.isEmpty()) {
			text = contract.getSymbol();
		}
		if (text == null) {
			return "";
		}
		try {
			double value = Double.parseDouble(text);
			return String.format(java.util.Locale.US, "%." + Math.max(0, precision) + "f", value);
		} catch (NumberFormatException e) {
			return text;
		}
	}

	/** A quantity with the given number of decimals; empty for the missing value Double.MAX_VALUE. */
	public static String format(double quantity, int precision) {
		if (quantity == Double.MAX_VALUE) {
			return "";
		}
		return String.format(java.util.Locale.US, "%." + Math.max(0, precision) + "f", quantity);
	}
}
