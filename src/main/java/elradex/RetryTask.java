/*
 * When run, hands an InitTask for this attempt to ErrorLog.runLater, which later schedules the
 * reconnect.
 */
package elradex;

import jutils.ErrorLog;

class RetryTask implements Runnable {
	final Scheduler owner;
	final int attempt;

	RetryTask(Scheduler owner, int attempt) {
		this.owner = owner;
		this.attempt = attempt;
	}

	@Override
	public void run() {
		InitTask initTask = new InitTask(this);
		ErrorLog.runLater(initTask);
	}
}
