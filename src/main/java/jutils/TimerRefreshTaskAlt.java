/*
 * TimerTask that calls RefreshScheduler.refresh on its owner each time the timer fires it.
 */
package jutils;

import java.util.TimerTask;

class TimerRefreshTaskAlt extends TimerTask {
	public void run() {
		RefreshScheduler.refresh(owner);
	}

	TimerRefreshTaskAlt(RefreshScheduler refreshScheduler) {
		owner = refreshScheduler;
	}

	final RefreshScheduler owner;
}
