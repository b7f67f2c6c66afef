package trader.common;

import java.text.DecimalFormat;

import jfix.InstrumentDetails;
import jmarketrules.PriceRule;

/**
 * Formats prices with the decimals of their market rule.
 */
public final class PriceFormatter {
	private static final ThreadLocal<DecimalFormat> PLAIN = ThreadLocal.withInitial(() -> new DecimalFormat("0.00######"));

	private PriceFormatter() {
	}

	/** The price as text; an unset price (MAX_VALUE or NaN) is empty. */
	public static String format(InstrumentDetails type, PriceRule rule, double price) {
		if (Double.isNaN(price) || price == Double.MAX_VALUE) {
			return "";
		}
		if (rule != null) {
			return rule.format(price);
		}
		return PLAIN.get().format(price);
	}
}
