package trader.option.logic;

import trader.common.order.OrderFilter;

/**
 * Tells the views of an option trader's order filter that the orders it lets through may have
 * changed.
 */
class OptionOrderRefreshTask implements Runnable {
	final OrderFilter owner;

	OptionOrderRefreshTask(OrderFilter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.fireFilterChanged();
	}
}
