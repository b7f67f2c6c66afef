/*
 * Handles an arriving snapshot. It resets the manager's state at once, then registers, with the
 * watchdog for the manager's store, a SnapshotRunnable that applies the snapshot together with the
 * held properties.
 */
package feature.backtesting.data;

import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;

import java.util.Map;

class SnapshotListener implements SnapshotHandler {
	final Map properties;

	final SnapshotManager owner;

	SnapshotListener(SnapshotManager snapshotmanager, Map map) {
		super();
		owner = snapshotmanager;
		properties = map;
	}

	@Override
	public void onSnapshot(SnapshotData snapshotdata) {
		SnapshotManager.getState(owner).reset();
		WatchdogManager.forKey(owner.store).register(new SnapshotRunnable(this,
				snapshotdata));
	}

}
