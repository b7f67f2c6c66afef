package trader.common;

import jmarketrules.PriceRule;

/**
 * Rounds prices to the ticks of their market rule.
 */
public final class PriceRounding {
	private PriceRounding() {
	}

	/** The price on the nearest tick of the rule; without a rule the price is kept. */
	public static double round(PriceRule rule, double price) {
		if (rule == null || Double.isNaN(price) || price == Double.MAX_VALUE) {
			return price;
		}
		return rule.roundPrice(price);
	}
}
