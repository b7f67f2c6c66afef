/*
 * Runnable that submits one order, built from the first entry of a security definition list,
 * through the owning quick order panel's order submitter.
 */
package pelbetec;

import elrelin.SecDefList;

/** Submits the first order of the results. */
class InvokeOrderRunnable implements Runnable {

	InvokeOrderRunnable(QuickOrderPanel panel, SecDefList results) {
		super();
		this.owner = panel;
		this.results = results;
	}

	final QuickOrderPanel owner;
	final SecDefList results;

	@Override
	public void run() {
		// Only element 0 is read; its contract, action, quantity and order type fill the submit
		// call, with the panel's root component as parent.
		QuickOrderPanel.getOrderSubmitter(owner).submit(
			QuickOrderPanel.getRoot(owner), // root component
			results.get(0).getContract(),
			results.get(0).getAction(),
			results.get(0).getQuantity(),
			results.get(0).getOrderType());
	}

}
