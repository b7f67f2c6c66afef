package trader.common;

import java.text.DecimalFormat;

import jfix.SecurityInfo;

/**
 * Formats option strikes.
 */
public final class StrikeFormat {
	private StrikeFormat() {
	}

	/** The strike of the security as a number without trailing zeros; empty when it has none. */
	public static String format(SecurityInfo security) {
		double strike = security.getStrike();
		if (Double.isNaN(strike) || strike == Double.MAX_VALUE) {
			return "";
		}
		return StrikeFormatter.format(security.getSecType(), strike);
	}

	/** The strike as a number without trailing zeros. */
	public static String format(double strike) {
		return format(strike, null);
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
