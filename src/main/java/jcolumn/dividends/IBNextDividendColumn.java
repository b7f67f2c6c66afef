package jcolumn.dividends;

import generictick.DividendData;

import jutils.ErrorLog;

/**
 * The next dividend that the server gives an underlying, set against the dividends of its market
 * data ticks.
 */
public final class IBNextDividendColumn {

	private static final double TOLERANCE = 0.005;

	private IBNextDividendColumn() {
	}

	/**
	 * True when the ticks give the same amount on the same ex-date. A projected dividend also
	 * needs the ticks to be known up to its date.
	 */
	public static boolean matchesDividend(Number amount, boolean confirmed, String date, int conId, DividendData genericTick) {
		if (amount == null || date == null || genericTick == null) {
			return false;
		}
		if (!confirmed && !genericTick.isValidFor(date)) {
			return false;
		}
		Double tickAmount = genericTick.getAmount(date);
		boolean matches = tickAmount != null && Math.abs(tickAmount.doubleValue() - amount.doubleValue()) < TOLERANCE;
		if (!matches) {
			ErrorLog.warning("Dividend " + amount + " on " + date + " does not match market data, conid: " + conId);
		}
		return matches;
	}

	/** The dividend line of a tooltip: amount and ex-date, marked when only projected. */
	public static String formatDividend(boolean confirmed, String date, String amount) {
		String text = "Dividend " + amount + ", ex-date " + formatDate(date);
		return confirmed ? text : text + " (projected)";
	}

	private static String formatDate(String date) {
		if (date != null && date.length() == 8) {
			return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
		}
		return date;
	}
}
