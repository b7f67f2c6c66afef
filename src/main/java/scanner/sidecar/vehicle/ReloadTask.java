package scanner.sidecar.vehicle;

/**
 * Runnable that passes an index back to its {@link DataRefresher}.
 */
class ReloadTask implements Runnable {
	/** The index to pass back */
	final int index;
	/** The owning refresher */
	final DataRefresher owner;

	/** Initialize a new instance of this task */ 
	ReloadTask(DataRefresher owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	/**
	 * Run this runnable
	 */
	@Override
	public void run() {
		// Hands the stored index back to the owner; the task keeps no other state.
		DataRefresher.reload(this.owner, this.index);
	}
}
