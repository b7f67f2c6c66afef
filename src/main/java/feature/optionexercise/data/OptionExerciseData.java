package feature.optionexercise.data;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.optionexercise.OptionExerciseContent;
import feature.optionexercise.OptionExerciseFrame;
import feature.optionexercise.OptionExercisePlugin;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.MarketData;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;

import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabCallback;

import trader.exercise.OptionExerciseManager;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The data of one option exercise window: its filter, what is selected, and the listeners that
 * hear of changes. The exercise service fills the window's table once the window subscribes.
 */
public class OptionExerciseData implements ModelEventSource, DerivativeManagerHolder {

	private static final String EXERCISE_SERVICE = "OptionExerciseMgr";

	private final OptionExercisePlugin m_plugin;
	private final List<WintabCallback> m_listeners = new CopyOnWriteArrayList<>();
	private OptionExerciseContent.FilterType m_filter;
	private int m_filterNDays;
	private volatile ExerciseState m_currentState = ExerciseState.NONE;

	public OptionExerciseData(OptionExercisePlugin plugin) {
		m_plugin = plugin;
		m_filter = plugin.getContent().getFilter();
		m_filterNDays = plugin.getContent().getFilterNDays();
	}

	/** Whether the record is an option whose position can be exercised from the window. */
	public static boolean isEligible(MarketData record) {
		return record != null && !MarketDataContract.isInvalid(record.getContract()) && record.getContract().isOption();
	}

	public OptionExerciseContent.FilterType getFilter() {
		return m_filter;
	}

	public int getFilterNDays() {
		return m_filterNDays;
	}

	public ExerciseState getCurrentState() {
		return m_currentState;
	}

	/** Asks the exercise service to fill the window's table with the positions to exercise. */
	public void subscribe() {
		OptionExerciseManager service = (OptionExerciseManager) AppContext.getInstance().getServices().get(EXERCISE_SERVICE);
		if (service == null) {
			return;
		}
		OptionExerciseFrame frame = (OptionExerciseFrame) m_plugin.getContractPanel();
		service.refresh(frame.getPanel().getTable());
		fire(ExerciseDataEvent.Type.ROWS);
	}

	/** Takes the account and exercise date of the first selected option. */
	public void setSelection(Selection selection) {
		SelectedItem[] items = selection != null ? selection.getSelectedItems() : new SelectedItem[0];
		ExerciseState state = ExerciseState.NONE;
		if (items.length > 0 && items[0].hasContract()) {
			Object row = items[0].getRow();
			OptionExerciseMode mode = row instanceof OptionExerciseRow && !((OptionExerciseRow) row).isPlaceholder()
					? ((OptionExerciseRow) row).getOrder().getExerciseMode() : null;
			state = new ExerciseState(items[0].getAccountSpec(), items[0].getContract().getExpiry(), mode);
		}
		ExerciseState old = m_currentState;
		m_currentState = state;
		if (!Objects.equals(old.getAccount(), state.getAccount())) {
			fire(ExerciseDataEvent.Type.ACCOUNT);
		}
		if (old.getMode() != state.getMode()) {
			fire(ExerciseDataEvent.Type.MODE);
		}
	}

	@Override
	public void addListener(WintabCallback callback) {
		m_listeners.add(callback);
	}

	@Override
	public void removeListener(WintabCallback callback) {
		m_listeners.remove(callback);
	}

	private void fire(ExerciseDataEvent.Type type) {
		ExerciseDataEvent event = new ExerciseDataEvent(type);
		for (WintabCallback listener : m_listeners) {
			listener.onEvent(event);
		}
	}

	@Override
	public void destroy() {
		m_listeners.clear();
	}
}
