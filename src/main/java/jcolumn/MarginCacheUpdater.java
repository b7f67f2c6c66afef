package jcolumn;

import jfix.MarginData;

/**
 * Stores a margin that a listener heard in its column's cache, on the Swing event thread.
 */
final class MarginCacheUpdater implements Runnable {
	final MarginUpdateListener listener;
	final MarginData margin;

	MarginCacheUpdater(MarginUpdateListener listener, MarginData margin) {
		this.listener = listener;
		this.margin = margin;
	}

	@Override
	public void run() {
		listener.marginColumn.cacheMargin(listener.user, margin);
	}
}
