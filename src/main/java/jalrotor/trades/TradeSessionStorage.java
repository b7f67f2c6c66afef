package jalrotor.trades;

import java.util.List;

import feature.filestorage.SessionStorage;

import talrenex.Execution;

/**
 * A trade storage's executions as the session holds them. The session already keeps each
 * execution that reaches the storage, so updates are not copied here.
 */
class TradeSessionStorage implements SessionStorage {

	final SyncState owner;

	TradeSessionStorage(SyncState owner) {
		this.owner = owner;
	}

	/** @return the owner's executions of the session, or null when it has none */
	@Override
	public Object read() {
		List<Execution> executions = owner.readSession();
		return executions.isEmpty() ? null : executions;
	}

	@Override
	public void update(Object data) {
	}
}
