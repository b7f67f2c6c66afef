package jcolumn.summary;

import jclient.ClientContext;
import jclient.MarketDataContract;

/**
 * The rules of the profit and loss values of summary rows.
 */
public final class PnLColumn {
	private PnLColumn() {
	}

	/** True for a row whose contract is left out of profit and loss: an excluded contract. */
	public static boolean isExcluded(ClientContext row) {
		return row != null && MarketDataContract.isExcluded(row.getContract());
	}
}
