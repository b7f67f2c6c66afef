package trader.common;

import jclient.ContractInfo;
import jclient.record.QuoteRecord;

import jcolumn.Layout;

import jmarketrules.PriceRule;

/**
 * Price arithmetic: prices in the unit of the market rule and the multiplier of a position.
 */
public final class PriceMath {
	private PriceMath() {
	}

	/**
	 * True when prices of the contract are quoted in another unit than they are traded, that is
	 * when its market rule has a price multiplier other than one.
	 */
	public static boolean usesAdjustedPrice(ContractInfo info, Layout layout) {
		if (layout == null || info == null || ContractInfo.isEmpty(info)) {
			return false;
		}
		PriceRule rule = info.getPriceRule();
		return rule != null && rule.getMultiplier() != 0 && rule.getMultiplier() != 1;
	}

	/** The price of the record in the unit of the contract's market rule. */
	public static double getAdjustedPrice(QuoteRecord record, ContractInfo info) {
		double price = record.getPrice();
		PriceRule rule = info.getPriceRule();
		if (rule == null || rule.getMultiplier() == 0 || Double.isNaN(price) || price == Double.MAX_VALUE) {
			return price;
		}
		return price * rule.getMultiplier();
	}

	/**
	 * The multiplier of a position's value: the contract multiplier times the display factor of
	 * the definition (Double.MAX_VALUE when it has none), divided by the price unit.
	 */
	public static double effectiveMultiplier(double multiplier, Object instrument, double factor, double priceUnit) {
		double result = multiplier;
		if (factor != Double.MAX_VALUE && factor != 0) {
			result *= factor;
		}
		if (priceUnit > 0) {
			result /= priceUnit;
		}
		return result;
	}
}
