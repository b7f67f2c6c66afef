package pelbetec;

import elrelin.OrderSettings2;

/** Submits the first order of the results. */
class InvokeOrderRunnable implements Runnable {

	InvokeOrderRunnable(QuickOrderPanel panel, OrderSettings2 results) {
		super();
		this.owner = panel;
		this.results = results;
	}

	final QuickOrderPanel owner;
	final OrderSettings2 results;

	@Override
	public void run() {
		// Only the first result is submitted and any others are ignored; results must hold at
		// least one entry.
		QuickOrderPanel.getOrderSubmitter(owner).submit(
			QuickOrderPanel.getRoot(owner), // root component
			results.get(0).getContract(),
			results.get(0).getAction(),
			results.get(0).getQuantity(),
			results.get(0).getOrderType());
	}

}
