package scanner.sidecar.vehicle;

import jclient.MarketDataContract;

/**
 * A task to update the model after the item has been read
 *
 */
class ModelUpdateTask implements Runnable {
	/** The info to process */
	final MarketDataContract info;

	/** The callback that drives this task */
	final DataCallback owner;

	/** 
	 * Create a new task for the callback and the selected contract 
	 * @param	owner	The owning task
	 * @param	info	The retrieved contract info
	 */
	ModelUpdateTask(DataCallback owner, MarketDataContract info) {
		this.owner = owner;
		this.info = info;
	}

	/** 
	 * Run this task
	 */
	@Override
	public void run() {
		// The contract is applied first, then the refresh and the layout update run, so both see
		// the new contract.
		DataRefresher.applyContract(this.owner.owner, this.info);
		DataRefresher.refresh(this.owner.owner);
		DataRefresher.updateLayout(this.owner.owner);
	}
}
