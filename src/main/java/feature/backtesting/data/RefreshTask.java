package feature.backtesting.data;

/**
 * Asks the store's source for fresh data. The answer goes to RefreshCallback.
 */
class RefreshTask implements Runnable {

	final WatchdogManager owner;

	RefreshTask(WatchdogManager owner) {
		super();
		this.owner = owner;
	}

	/** Refreshes the store, or without one the watchdogs of the manager's context. */
	RefreshTask(ExecutionManager manager, WatchdogManager store) {
		this(store != null ? store : ExecutionManager.getWatchdogs(manager));
	}

	@Override
	public void run() {
		WatchdogManager.getSource().load(new RefreshCallback(this));
	}
}
