package feature.partitions.ui;

import feature.backtesting.data.WatchdogData;

import jutils.async.AsyncTask;

class PartitionLoadTask extends AsyncTask<WatchdogData> {
	final LeafRow this0;

	PartitionLoadTask(LeafRow leafrow) {
		this0 = leafrow;
	}

	@Override
	protected void onFailure(Throwable t) {
		// On failure the loaded item is cleared to null rather than left stale. Both paths
		// invalidate the row.
		LeafRow.setLoadedItem(this0, null);
		this0.invalidate();
	}

	@Override
	protected void onSuccess(WatchdogData data) {
		LeafRow.setLoadedItem(this0, data);
		this0.invalidate();
	}
}
