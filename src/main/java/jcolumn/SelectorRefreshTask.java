package jcolumn;

/**
 * Refreshes the service of a selector listener once the pick that it heard has settled.
 */
final class SelectorRefreshTask implements Runnable {
	final RefreshSelectorListener listener;

	SelectorRefreshTask(RefreshSelectorListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.refresher.refresh();
	}
}
