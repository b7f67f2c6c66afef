package jclient.version;

import jclient.AppContext;

import obtator.jutils.thread.Scheduler;

/**
 * Does nothing until the application context exists. Starting the update thread waits for the
 * context's next message.
 */
class VersionStartTask implements Runnable {
	final VersionManager outer;

	@Override
	public void run() {
		if (AppContext.isAvailable()) {
			Scheduler scheduler = VersionManager.getScheduler(VersionStartTask.this.outer);
			if (VersionManager.controlFlag == 0) {
				// Stops and drops the manager's scheduler before the callback below starts the
				// update thread.
				if (scheduler != null) {
					scheduler.stop();
					VersionManager.assign(VersionStartTask.this.outer, (Scheduler) null);
				}
			}
			AppContext appContext = AppContext.getInstance();
			appContext.addListener(new VersionStartCallback(this, appContext));
		}
	}

	VersionStartTask(VersionManager manager) {
		outer = manager;
	}
}
