/*
 * Schedules a new Reconnector on the RetryTask's scheduler for the same attempt, after
 * Scheduler.retryDelay().
 */
package elradex;

class InitTask implements Runnable {
	final RetryTask task;

	InitTask(RetryTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		Reconnector reconnector = new Reconnector(task.owner, null);
		task.owner.schedule(task.attempt, reconnector, Scheduler.retryDelay());
	}
}
