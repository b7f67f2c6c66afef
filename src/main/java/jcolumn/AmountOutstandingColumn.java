package jcolumn;

import java.text.DecimalFormat;

/**
 * The column of a bond's amount outstanding.
 */
public final class AmountOutstandingColumn {

	private AmountOutstandingColumn() {
	}

	/** The amount with thousands separators; empty when unknown. */
	public static String format(double amount) {
		if (Double.isNaN(amount) || amount == Double.MAX_VALUE) {
			return "";
		}
		return new DecimalFormat("#,##0").format(amount);
	}
}
