package jcolumn;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;

/**
 * What the position columns share: which rows count and the price a position is valued at.
 * Double.MAX_VALUE marks a missing price.
 */
public abstract class AbstractPositionColumn {

	/** Whether the row is left out of the position figures: no row, or an excluded contract. */
	public static boolean isIgnored(ClientContext row) {
		return row == null || row.isExcluded();
	}

	/**
	 * The price that a position in the contract is valued at: its last price, else its close when
	 * the close may be used. A missing contract is priced by the reference contract.
	 */
	public static double referencePrice(MarketDataContract contract, MarketDataContract reference, KeepAlivePreference preference,
			boolean useClose) {
		MarketDataContract priced = MarketDataContract.isNull(contract) ? reference : contract;
		if (MarketDataContract.isNull(priced)) {
			return Double.MAX_VALUE;
		}
		PriceSnapshot snapshot = priced.marketData().forPreference(preference);
		double price = snapshot.lastPrice();
		if (!PriceSnapshot.isValidPrice(price) && useClose) {
			price = snapshot.closePrice();
		}
		return PriceSnapshot.isValidPrice(price) ? price : Double.MAX_VALUE;
	}
}
