package feature.clearing;

import jfa.allocations.AllocationParams;

import jclient.MarketDataContract;
import jclient.OrderCreator;
import jclient.Quote;

import jfix.AllocationAccount;

/**
 * Fills the clearing fields of an order message from the order that the user created.
 */
public final class ClearingSupport {

	private ClearingSupport() {
	}

	/**
	 * The message takes the contract, side and quantity of the order, and its allocation: the
	 * given account and params, or the order's account when none is given.
	 */
	public static void prepare(Quote message, OrderCreator creator, AllocationParams params, MarketDataContract contract, AllocationAccount account) {
		message.setContract(contract);
		message.setSide(creator.getSide());
		message.setQuantity(creator.getQuantity());
		message.setAllocation(account != null ? account : creator.getAccount(), params != null ? params : message.getAllocationParams());
	}
}
