package trader.common;

import java.text.DecimalFormat;

import jfix.SecurityInfo;

/**
 * Formats option strikes.
 */
public final class StrikeFormat {
	private StrikeFormat() {
	}

	/** The strike of the security: its text as a number without trailing zeros. */
	public static String format(SecurityInfo security) {
		String strike = security.getStrike();
		if (strike == null || strike.isEmpty()) {
			return "";
		}
		try {
			return StrikeFormatter.format(security.getSecType(), Double.parseDouble(strike));
		} catch (NumberFormatException e) {
			return strike;
		}
	}

	/**
	 * The strike in the decimal pattern that the contract gives, such as "0.000"; without a
	 * pattern it is shown without trailing zeros.
	 */
	public static String format(double strike, String pattern) {
		if (Double.isNaN(strike) || strike == Double.MAX_VALUE) {
			return "";
		}
		if (pattern == null || pattern.isEmpty()) {
			return StrikeFormatter.format(null, strike);
		}
		return new DecimalFormat(pattern).format(strike);
	}
}
