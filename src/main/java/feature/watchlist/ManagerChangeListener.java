/*
 * Sidecar host callback that ignores its argument and, on each invocation, drains the manager's
 * next queued page update.
 */
package feature.watchlist;

import jutils.Callback;

final class ManagerChangeListener implements Callback<Object> {
	final WatchlistManager manager;

	ManagerChangeListener(WatchlistManager manager) {
		this.manager = manager;
	}

	@Override
	public void invoke(Object src) {
		WatchlistManager.processPending(manager);
	}
}
