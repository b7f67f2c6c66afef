/*
 * When run, applies one snapshot to its listener's SnapshotManager together with the listener's
 * properties map; SnapshotListener registers it with a watchdog.
 */
package feature.backtesting.data;

import feature.benchmarker.snapshot.SnapshotData;

class SnapshotRunnable implements Runnable {
	final SnapshotData snapshot;

	final SnapshotListener owner;

	SnapshotRunnable(SnapshotListener snapshotlistener,
                     SnapshotData snapshotdata) {
		super();
		owner = snapshotlistener;
		snapshot = snapshotdata;
	}

	@Override
	public void run() {
		SnapshotManager.applySnapshot(owner.owner, owner.properties,
				snapshot);
	}
}
