package trader.common;

import java.math.BigDecimal;

import jfix.InstrumentDetails;

/**
 * Formats strikes: as many decimals as the strike has, and no trailing zeros.
 */
public final class StrikeFormatter {
	private StrikeFormatter() {
	}

	public static String format(InstrumentDetails type, double strike) {
		return BigDecimal.valueOf(strike).stripTrailingZeros().toPlainString();
	}
}
