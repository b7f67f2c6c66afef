/*
 * TimerTask that, each time it fires, calls update(0) on the target obtained from its
 * PeriodicUpdater.
 */
package jutils.thread;

import java.util.TimerTask;

class TimerTaskRunner extends TimerTask {

	final PeriodicUpdater owner;

	TimerTaskRunner(PeriodicUpdater owner) {
		this.owner = owner;
	}

	public void run() {
		PeriodicUpdater.targetOf(owner).update(0);
	}
}
