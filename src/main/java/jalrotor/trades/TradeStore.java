package jalrotor.trades;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JCheckBox;

import jclient.AppContext;

import jutils.ErrorLog;

import talrenex.RecordListener;

import trader.common.tag.ActionTag;

/**
 * Holds the trade days of the session by their key, the panels that select them and the listeners
 * that the selected days' records are pushed to.
 */
final class TradeStore {

	private static final TradeStore INSTANCE = new TradeStore();

	/** One tag a day of the week, Sunday first; each key names the day's report. */
	private static final List<ActionTag> WEEK_DAY_TAGS = createWeekDayTags();

	private final Set<RecordListener> listeners = new CopyOnWriteArraySet<RecordListener>();

	private final List<TradeDaysPanel> panels = new CopyOnWriteArrayList<TradeDaysPanel>();

	private final Map<String, TradeDay> days = Collections.synchronizedMap(new LinkedHashMap<String, TradeDay>());

	private TradeStore() {
	}

	static TradeStore getInstance() {
		return INSTANCE;
	}

	static AppContext getApplication() {
		return AppContext.getInstance();
	}

	static Set<RecordListener> getListeners(TradeStore store) {
		return store.listeners;
	}

	static List<TradeDaysPanel> getPanels(TradeStore store) {
		return store.panels;
	}

	static Map<String, TradeDay> getDays(TradeStore store) {
		return store.days;
	}

	static List<ActionTag> getWeekDayTags() {
		return WEEK_DAY_TAGS;
	}

	private static List<ActionTag> createWeekDayTags() {
		List<ActionTag> tags = new ArrayList<ActionTag>();
		for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
			tags.add(new ActionTag(ErrorLog.toWeekday(day)));
		}
		return Collections.unmodifiableList(tags);
	}

	/**
	 * The observer of the day under the key; it replaces the day that the key held before.
	 */
	static DaySelectionObserver createObserver(String key, Date date) {
		TradeDay day = new TradeDay(key, date);
		INSTANCE.days.put(key, day);
		return day;
	}

	/**
	 * Gives the panel's box of the same day (or its "ALL" box) the state of the source box.
	 */
	static void syncSelection(TradeDaysPanel panel, JCheckBox source) {
		if (source instanceof TradeDayTag) {
			String key = ((TradeDayTag) source).getTagKey();
			for (TradeDayTag tag : TradeDaysPanel.getDayTags(panel)) {
				if (tag != source && tag.getTagKey().equals(key) && tag.isSelected() != source.isSelected()) {
					tag.setSelected(source.isSelected());
				}
			}
			return;
		}
		JCheckBox allBox = TradeDaysPanel.getAllCheckBox(panel);
		if (allBox != source && allBox.isSelected() != source.isSelected()) {
			allBox.setSelected(source.isSelected());
		}
	}

	/**
	 * The panel's "ALL" box is checked exactly when every day of the panel is.
	 */
	static void updatePanel(TradeDaysPanel panel) {
		boolean all = true;
		for (TradeDayTag tag : TradeDaysPanel.getDayTags(panel)) {
			all &= tag.isSelected();
		}
		TradeDaysPanel.getAllCheckBox(panel).setSelected(all);
	}

	static boolean hasSelectedDays() {
		synchronized (INSTANCE.days) {
			for (TradeDay day : INSTANCE.days.values()) {
				if (TradeDay.isSelected(day)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Fills a listener that follows no single day with the records of every selected day.
	 */
	static void resetListener(RecordListener listener) {
		List<TradeDay> selected = new ArrayList<TradeDay>();
		synchronized (INSTANCE.days) {
			for (TradeDay day : INSTANCE.days.values()) {
				if (TradeDay.isSelected(day)) {
					selected.add(day);
				}
			}
		}
		for (TradeDay day : selected) {
			TradeDay.pushTo(day, listener, false);
		}
	}
}
