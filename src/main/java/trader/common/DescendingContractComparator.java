package trader.common;

import java.util.Comparator;

import jclient.Contract2;

/**
 * The reverse of the default contract order.
 */
class DescendingContractComparator implements Comparator<Contract2> {
	@Override
	public int compare(Contract2 a, Contract2 b) {
		return OrderList.defaultOrder.compare(b, a);
	}
}
