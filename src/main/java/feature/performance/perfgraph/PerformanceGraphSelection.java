package feature.performance.perfgraph;

import java.awt.Window;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.Contract2;

import veldaren.wintab.TabContractSelection;
import veldaren.wintab.WintabTabable;

import jutils.ErrorLog;

import obtator.trader.common.Destroyable;

/**
 * Holds the current spread for one graph tab and notifies WintabTabable listeners when it changes.
 * While a window is set, update() calls are ignored.
 */
public class PerformanceGraphSelection implements TabContractSelection, Destroyable {
	private Window window = null;
	private Contract2 spread = Contract2.EMPTY;
	/**
	 * Copy-on-write: notifyListeners iterates a snapshot, so a listener may remove itself during
	 * notification. Duplicate listeners are stored once.
	 */
	private final Set<WintabTabable> listeners = new CopyOnWriteArraySet<>();

	@Override
	public Contract2 getSpread() {
		return spread;
	}

	@Override
	public boolean isValidContract(Contract2 contract2) {
		// True when contract2 matches the current spread. applySpread uses this to skip repeated
		// values.
		return spread.sameAs(contract2);
	}

	@Override
	public void destroy() {
		listeners.clear();
	}

	@Override
	public void addListener(WintabTabable strategyContract) {
		listeners.add(strategyContract);
	}

	@Override
	public void removeListener(WintabTabable strategyContract) {
		listeners.remove(strategyContract);
	}

	private void notifyListeners() {
		PerformanceGraphEvent performanceGraphEvent = new PerformanceGraphEvent(this);
		for (WintabTabable ecTabable : listeners) {
			ecTabable.modelChanged(performanceGraphEvent);
		}
	}

	/**
	 * Pins the selection to the given window, so later update() calls are dropped until
	 * clearWindow or selectContract.
	 */
	void acceptSpread(Window window, Contract2 spread) {
		this.window = window;
		refresh(spread);
	}

	/**
	 * Clears the pin only when called with the same window instance.
	 */
	public void clearWindow(Window window) {
		if (window == this.window) {
			this.window = null;
		}
	}

	public void update(Contract2 spread) {
		if (window != null) {
			return;
		}
		refresh(spread);
	}

	@Override
	public void selectContract(Contract2 spread) {
		// A direct contract selection always overrides any window pin.
		window = null;
		refresh(spread);
	}

	/**
	 * Non-combo and null spreads become Contract2.EMPTY before the deferred apply.
	 */
	private void refresh(Contract2 spread) {
		spread = PerformanceGraphWindows.resolveSpread(spread);
		scheduleUpdate(spread);
	}

	private void scheduleUpdate(Contract2 spread) {
		ErrorLog.invokeLater(new PerformanceGraphUpdateTask(this, spread));
	}

	private void applySpread(Contract2 spread) {
		// Listeners are not notified when the spread is unchanged.
		if (isValidContract(spread)) {
			return;
		}
		this.spread = spread;
		notifyListeners();
	}

	static void applyFrom(PerformanceGraphSelection selection, Contract2 spread) {
		selection.applySpread(spread);
	}
}
