package feature.mdbuttons;

import jclient.MarketDataContract;

/**
 * Keys of the contracts whose market data the user chose to see delayed.
 */
public final class DelayedDataUtils {

	private DelayedDataUtils() {
	}

	/**
	 * The key of the contract in the delayed market data list, "conid@exchange"; null for a
	 * contract without an id.
	 */
	public static String keyOf(MarketDataContract contract) {
		if (contract == null || contract.getConid() <= 0) {
			return null;
		}
		return contract.getConid() + "@" + contract.getExchange();
	}
}
