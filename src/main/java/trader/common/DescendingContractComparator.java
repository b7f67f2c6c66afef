package trader.common;

import java.util.Comparator;

import jclient.MarketDataContract;

/**
 * The reverse of the default contract order.
 */
class DescendingContractComparator implements Comparator<MarketDataContract> {
	@Override
	public int compare(MarketDataContract a, MarketDataContract b) {
		return OrderList.defaultOrder.compare(b, a);
	}
}
