package jalrotor.trades;

import java.util.Date;

import talrenex.RecordListener;

/**
 * The observer of one trade day that {@link TradeStore} keeps by the day's key.
 */
class TradeDay extends DaySelectionObserver {

	TradeDay(String reportName, Date date) {
		super(reportName, date, null);
	}

	static boolean isSelected(TradeDay day) {
		return DaySelectionObserver.isSelected(day);
	}

	/** Pushes the day's stored records to the listener; stable refreshes it afterwards. */
	static void pushTo(TradeDay day, RecordListener listener, boolean stable) {
		DaySelectionObserver.pushStoredRecords(day, listener, stable);
	}
}
