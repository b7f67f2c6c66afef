package feature.mdbuttons;

import jclient.PriceSnapshot;

/**
 * Whether the user has to be asked how to get the market data of a contract.
 */
public final class MarketDataPrompt {

	private MarketDataPrompt() {
	}

	/** True while neither live nor delayed data comes for the snapshot. */
	public static boolean isRequired(PriceSnapshot snapshot) {
		return snapshot != null && !snapshot.isLive() && !snapshot.isDelayed();
	}
}
