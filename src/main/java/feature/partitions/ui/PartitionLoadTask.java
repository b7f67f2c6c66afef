package feature.partitions.ui;

import feature.backtesting.data.WatchdogData;

import jutils.async.AsyncListener;

class PartitionLoadTask implements AsyncListener<WatchdogData> {
	final LeafRow this0;

	PartitionLoadTask(LeafRow leafrow) {
		this0 = leafrow;
	}

	@Override
	public void onFailure(Throwable t) {
		// On failure the loaded item is cleared to null rather than left stale. Both paths
		// invalidate the row.
		LeafRow.setLoadedItem(this0, null);
		this0.invalidate();
	}

	@Override
	public void onSuccess(WatchdogData data) {
		LeafRow.setLoadedItem(this0, data);
		this0.invalidate();
	}
}
