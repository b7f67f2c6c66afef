package jcolumn.sort;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.MarketDataContract;
import jclient.ContractRow;
import jclient.MarketUpdate;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordListener;

/**
 * Requests the market data fields that sortable columns show, for the rows that are about to be
 * sorted or exported, and tells the progress when each row has them.
 */
public final class SortHelper {

	private SortHelper() {
	}

	/** True when the list names each of its fields, so that they can be requested by name. */
	public static boolean isComplete(List fields) {
		for (Object field : fields) {
			if (field == null || field.toString().isEmpty()) {
				return false;
			}
		}
		return !fields.isEmpty();
	}

	/** True when the row's quote has a value for one of the fields. */
	public static boolean hasData(ContractRow row, List fields) {
		PriceSnapshot snapshot = snapshotOf(row);
		if (snapshot == null) {
			return false;
		}
		for (Object field : fields) {
			if (field != null && snapshot.hasValue(field.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Requests the fields for the rows: each column notes the time of the request for each row, and
	 * the progress waits until every row has a value for each field. A row's wait ends too when the
	 * listener was stopped or the cancel flag is set.
	 *
	 * @param offset the number of rows requested before these, for earlier pages
	 */
	public static void requestData(ExportListener listener, ExportProgress progress, Set rows, Set columns,
			AtomicBoolean cancelled, Set fields, int offset) {
		long now = System.currentTimeMillis();
		progress.begin(rows.size());
		for (Object item : rows) {
			ContractRow row = (ContractRow) item;
			for (Object column : columns) {
				((SortableColumn) column).setRequestTime(row, now);
			}
			new RowWait(row, fields, listener, progress, cancelled).start();
		}
	}

	private static PriceSnapshot snapshotOf(ContractRow row) {
		MarketDataContract contract = row.contract();
		return MarketDataContract.isEmpty(contract) ? null : contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
	}

	private static boolean hasAll(ContractRow row, Set fields) {
		PriceSnapshot snapshot = snapshotOf(row);
		if (snapshot == null) {
			return true;
		}
		for (Object field : fields) {
			if (field != null && !snapshot.hasValue(field.toString())) {
				return false;
			}
		}
		return true;
	}

	/** Follows the market data of one row until it has every field. */
	private static final class RowWait implements RecordListener {
		private final ContractRow m_row;
		private final Set m_fields;
		private final ExportListener m_listener;
		private final ExportProgress m_progress;
		private final AtomicBoolean m_cancelled;
		private boolean m_done;

		RowWait(ContractRow row, Set fields, ExportListener listener, ExportProgress progress, AtomicBoolean cancelled) {
			m_row = row;
			m_fields = fields;
			m_listener = listener;
			m_progress = progress;
			m_cancelled = cancelled;
		}

		void start() {
			if (hasAll(m_row, m_fields)) {
				done();
				return;
			}
			m_row.contract().getMarketData().addListener(this, 0);
			onChange(null);
		}

		@Override
		public void onChange(MarketUpdate update) {
			if (m_listener.isStopped() || m_cancelled.get() || hasAll(m_row, m_fields)) {
				done();
			}
		}

		private void done() {
			synchronized (this) {
				if (m_done) {
					return;
				}
				m_done = true;
			}
			if (!MarketDataContract.isEmpty(m_row.contract())) {
				m_row.contract().getMarketData().removeListener(this);
			}
			m_progress.rowDone();
		}
	}
}
