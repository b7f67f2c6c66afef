/*
 * CurrencyUpdateListener posts this task when an update arrives on the event dispatch thread, and
 * run then calls applyUpdate with the stored item.
 */
package elradex;

import talrenex.RateUpdate;

/**
 * Task to apply currency rate
 */
class CurrencyUpdateTask implements Runnable {
	final RateUpdate item;
	final CurrencyUpdateListener listener;

	CurrencyUpdateTask(CurrencyUpdateListener listener, RateUpdate item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public void run() {
		listener.applyUpdate(item);
	}
}
