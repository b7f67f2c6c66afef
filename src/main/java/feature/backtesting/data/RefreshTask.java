package feature.backtesting.data;

/**
 * Asks the store's source for fresh data. The answer goes to RefreshCallback.
 */
class RefreshTask implements Runnable {

	final SnapshotStore owner;

	RefreshTask(SnapshotStore owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		SnapshotStore.getSource().load(new RefreshCallback(this));
	}
}
