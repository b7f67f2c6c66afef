package jalrotor.trades;

import feature.filestorage.DataStorage;
import feature.filestorage.EventStorage;

/**
 * Once a trade storage is first read, the executions that the session receives later come in.
 */
class TradeEventStorage implements EventStorage {

	final SyncState owner;

	TradeEventStorage(SyncState owner) {
		this.owner = owner;
	}

	@Override
	public void dispatch(DataStorage storage) {
		owner.startFeed();
	}
}
