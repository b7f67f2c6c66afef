package jalrotor.trades;

import java.util.ArrayList;
import java.util.List;

import talrenex.Execution;
import talrenex.TradeSource;

/**
 * The executions of the live trade report, as its record storage holds them.
 */
class TradeReportFeed implements TradeSource {

	final TradeReport report;

	TradeReportFeed(TradeReport report) {
		this.report = report;
	}

	@Override
	public String getId() {
		return SyncState.STORAGE_TYPE;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Execution> getExecutions() {
		synchronized (report) {
			List<Execution> records = (List<Execution>) report.getRecordStorage().get();
			return records != null ? new ArrayList<Execution>(records) : new ArrayList<Execution>();
		}
	}
}
