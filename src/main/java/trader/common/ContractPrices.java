package trader.common;

import jclient.MarketDataContract;

import jfix.ContractDetails;

/**
 * Prices of contracts that colour coding compares with the underlying's value.
 */
public final class ContractPrices {
	private ContractPrices() {
	}

	/**
	 * The price that the underlying's value is compared with: an option's strike. Double.MAX_VALUE
	 * when the details hold no contract with a strike.
	 */
	public static double priceOf(ContractDetails details) {
		Object contract = details;
		if (!(contract instanceof MarketDataContract)) {
			return Double.MAX_VALUE;
		}
		double strike = ((MarketDataContract) contract).getStrike();
		return Double.isNaN(strike) ? Double.MAX_VALUE : strike;
	}
}
