/*
 * Keeps a set of CellListener callbacks, guarded by locking on the set itself, and calls onChange
 * on each of them in notifyListeners.
 */
package feature.fx.cell;

import java.util.HashSet;
import java.util.Set;

public class PriceCellListeners {

	private final Set<CellListener> listeners = new HashSet<CellListener>();

	public void addListener(CellListener cellListener) {
		synchronized (listeners) {
			listeners.add(cellListener);
		}
	}

	public void removeListener(CellListener cellListener) {
		synchronized (listeners) {
			listeners.remove(cellListener);
		}
	}

	public void notifyListeners() {
		final CellListener[] listenerArray;
		synchronized (listeners) {
			// Copying under the lock lets callbacks run unlocked and add or remove listeners
			// without disturbing this round.
			listenerArray = listeners.toArray(new CellListener[listeners.size()]);
		}

		for (int i = 0; i < listenerArray.length; i++) {
			final CellListener listener = listenerArray[i];
			listener.onChange();
		}
	}

	public void clearListeners() {
		synchronized (listeners) {
			listeners.clear();
		}
	}
}
