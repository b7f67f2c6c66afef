package jalrotor.trades;

import java.util.ArrayList;
import java.util.List;

import feature.filestorage.RecordStorage;

import talrenex.Execution;

/**
 * The executions that a trade storage holds in memory: null until they are first read.
 */
class TradeRecordStorage implements RecordStorage {

	final SyncState owner;

	private List<Execution> records;

	TradeRecordStorage(SyncState owner) {
		this.owner = owner;
	}

	@Override
	public Object get() {
		synchronized (owner) {
			return records;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void set(Object data) {
		synchronized (owner) {
			records = data != null ? new ArrayList<Execution>((List<Execution>) data) : null;
		}
	}

	/** Adds one execution or a list of them. */
	@Override
	@SuppressWarnings("unchecked")
	public void add(Object data) {
		synchronized (owner) {
			if (records == null) {
				records = new ArrayList<Execution>();
			}
			if (data instanceof Execution) {
				records.add((Execution) data);
			} else if (data instanceof List) {
				records.addAll((List<Execution>) data);
			}
		}
	}
}
