/*
 * Stores the result of an asynchronous load on its LeafRow and invalidates the row. On failure the
 * stored item is set to null, so the row then holds no loaded item.
 */
package feature.partitions.ui;

import feature.backtesting.data.WatchdogData;

import jutils.async.AsyncListener;

class PartitionLoadTask implements AsyncListener<WatchdogData> {
	final LeafRow row;

	PartitionLoadTask(LeafRow leafrow) {
		row = leafrow;
	}

	@Override
	public void onFailure(Throwable t) {
		LeafRow.setLoadedItem(row, null);
		row.invalidate();
	}

	@Override
	public void onSuccess(WatchdogData data) {
		LeafRow.setLoadedItem(row, data);
		row.invalidate();
	}
}
