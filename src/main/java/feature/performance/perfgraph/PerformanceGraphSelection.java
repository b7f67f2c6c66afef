/*
 * Holds the spread shown by one graph and notifies listeners when it changes. There are three
 * entry points: acceptSpread binds a window and applies its spread, update applies a spread only
 * while no window is bound, and selectContract unbinds any window and applies. Each goes through
 * refresh, which reduces the spread to a combo or EMPTY and queues an update task. That task calls
 * applySpread, which drops a value equal to the current spread.
 */
package feature.performance.perfgraph;

import java.awt.Window;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.MarketDataContract;

import veldaren.wintab.TabContractSelection;
import veldaren.wintab.WintabTabable;

import jutils.ErrorLog;

import obtator.trader.common.Destroyable;

public class PerformanceGraphSelection implements TabContractSelection, Destroyable {
	/**
	 * Non-null while a window feeds spreads through acceptSpread; during that time update() does
	 * nothing.
	 */
	private Window window = null;
	private MarketDataContract spread = MarketDataContract.EMPTY;
	/**
	 * A copy-on-write set lets listeners add or remove themselves while notifyListeners is
	 * iterating.
	 */
	private final Set<WintabTabable> listeners = new CopyOnWriteArraySet<>();

	@Override
	public MarketDataContract getSpread() {
		return spread;
	}

	@Override
	public boolean isValidContract(MarketDataContract contract) {
		// True when contract matches the current spread. applySpread uses this to skip repeated
		// values.
		return spread.sameAs(contract);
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

	void acceptSpread(Window window, MarketDataContract spread) {
		this.window = window;
		refresh(spread);
	}

	public void clearWindow(Window window) {
		// The window is cleared only if it matches the bound one. If window A binds and then
		// window B binds, closing A leaves B bound.
		if (window == this.window) {
			this.window = null;
		}
	}

	public void update(MarketDataContract spread) {
		// Example: after acceptSpread(w, s1), a call to update(s2) returns here and s1 stays,
		// until clearWindow(w) or selectContract runs.
		if (window != null) {
			return;
		}
		refresh(spread);
	}

	@Override
	public void selectContract(MarketDataContract spread) {
		window = null;
		refresh(spread);
	}

	/**
	 * Non-combo and null spreads become MarketDataContract.EMPTY before the deferred apply.
	 */
	private void refresh(MarketDataContract spread) {
		spread = PerformanceGraphWindows.resolveSpread(spread);
		scheduleUpdate(spread);
	}

	private void scheduleUpdate(MarketDataContract spread) {
		// Applying the spread is queued for later, so getSpread called right after refresh still
		// returns the old spread.
		ErrorLog.invokeLater(new PerformanceGraphUpdateTask(this, spread));
	}

	private void applySpread(MarketDataContract spread) {
		if (isValidContract(spread)) {
			return;
		}
		// The field is assigned before listeners are notified, so a listener that calls getSpread
		// sees the new value.
		this.spread = spread;
		notifyListeners();
	}

	/**
	 * Static entry point that lets the update task reach the private applySpread.
	 */
	static void applyFrom(PerformanceGraphSelection selection, MarketDataContract spread) {
		selection.applySpread(spread);
	}
}
