/*
 * Moves the manager's next task into its current slot through VersionManager.assign, then clears
 * its update thread by assigning a null BackgroundThread.
 */
package jclient.version;

import jutils.BackgroundThread;

import obtator.jutils.ExceptionCauses;

class VersionStopTask implements Runnable {
	final VersionManager outer;

	@Override
	public void run() {
		int m = VersionManager.controlFlag;

		VersionManager.assign(VersionStopTask.this.outer, VersionManager.getNextTask(VersionStopTask.this.outer));
		VersionManager.assign(VersionStopTask.this.outer, (BackgroundThread) null);
		if (ExceptionCauses.controlFlag != 0) {
			VersionManager.controlFlag = (m + 1);
		}
	}

	VersionStopTask(VersionManager manager) {
		outer = manager;
	}
}
