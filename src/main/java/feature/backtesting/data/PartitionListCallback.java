/*
 * Receives the partition list for a tile model and schedules a PartitionListRefresh with it on
 * success.
 */
package feature.backtesting.data;

import jutils.async.Callback;

class PartitionListCallback implements Callback<AccountPartitionRegistry> {

	final BacktestingTileModel owner;

	PartitionListCallback(BacktestingTileModel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onSuccess(AccountPartitionRegistry result) {
	    owner.schedule(new PartitionListRefresh(
	            this, owner, result));
	}

	@Override
	public void onFailure(Throwable t) {
		// On failure the message becomes the model's list message, set directly on the calling
		// thread rather than scheduled.
		owner.name = t.getMessage();
		owner.getOwner().fireEvent(BacktestingModelEvent.Type.PARTITION_LIST_ERROR);
	}
}
