/*
 * TimerTask that asks the owning RefreshScheduler to refresh each time the timer runs it.
 */
package jutils;

import java.util.TimerTask;

class TimerRefreshTask extends TimerTask {
	public void run() {
		RefreshScheduler.refresh(owner);
	}

	TimerRefreshTask(RefreshScheduler refreshScheduler) {
		owner = refreshScheduler;
	}

	final RefreshScheduler owner;
}
