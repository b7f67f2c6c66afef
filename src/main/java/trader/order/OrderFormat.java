package trader.order;

import jclient.MarketDataContract;
import jclient.Quote;

import feature.details.order.components.OrderLineFormat;

/**
 * Formats orders and computes order prices.
 */
public final class OrderFormat {
	private OrderFormat() {
	}

	/** The text of the order in the line format; a short line is the first line of the full text. */
	public static String format(Quote order, Object formatContext, OrderLineFormat lineFormat) {
		if (order == null) {
			return "";
		}
		String text = String.valueOf(order);
		int end = text.indexOf('\n');
		return lineFormat == OrderLineFormat.SHORT && end >= 0 ? text.substring(0, end) : text;
	}

	/**
	 * The price a base price gets with an offset: in price units, or as a percentage of the base
	 * when the unit says so. Double.MAX_VALUE stands for no price, as when the base is not known.
	 */
	public static double computePrice(double base, double offset, Unit unit, Object rounding, MarketDataContract contract) {
		if (Double.isNaN(base) || base == Double.MAX_VALUE) {
			return Double.MAX_VALUE;
		}
		return unit == Unit.PERCENT ? base * (1 + offset / 100) : base + offset;
	}
}
