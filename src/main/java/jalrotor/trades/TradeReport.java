/*
 * A SyncState for a trade report that owns its record, session and event storage helpers and a
 * report feed, each built around this object. Executions come from the report feed. load marks the
 * state loaded before restoring the given records and sessions.
 */
package jalrotor.trades;

import java.util.List;
import java.util.Map;

import talrenex.TradeSource;
import talrenex.Execution;

public class TradeReport extends SyncState {
	
	private final feature.filestorage.RecordStorage recordStorage = new TradeRecordStorage(this);
	
	private final feature.filestorage.SessionStorage sessionStorage = new TradeSessionStorage(this);
	
	private final feature.filestorage.EventStorage eventStorage = new TradeEventStorage(this);
	
    private final TradeSource reportFeed = new TradeReportFeed(this);
    
    public TradeReport(Object client) {
        super(client, true);
    }

    @Override
	protected boolean isTradeReport() {
		return true;
	}

	@Override
	protected void onReset() {
	}

	@Override
	public List<Execution> getExecutions() {
		// Field initializers run after the SyncState constructor, so the null check covers any
		// call made while that constructor is still running.
		return reportFeed != null ? reportFeed.getExecutions() : null;
    }

    @SuppressWarnings("unchecked")
	public synchronized void load(List<StorageEntry> records,
	                              final Map<String, StorageEntry> sessions) {
        setLoaded(true);
        restore(records, sessions, false);
    }

    public boolean isComplete() {
        // A report that was never loaded is never complete.
        return isLoaded() ? !isPending() : false;
    }

	public TradeSource getReportFeed() {
		return reportFeed;
	}

	@Override
	public feature.filestorage.RecordStorage getRecordStorage() {
		return recordStorage;
	}

	@Override
	public feature.filestorage.SessionStorage getSessionStorage() {
		return sessionStorage;
	}

	@Override
	public feature.filestorage.EventStorage getEventStorage() {
		return eventStorage;
	}
}
