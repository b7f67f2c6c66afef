/*
 * Runs whatever TaskRunner.getTask returns for the held runner on a SwingWorker background thread,
 * producing no result.
 */
package jclient.readonly;

import javax.swing.SwingWorker;

class BackgroundTask extends SwingWorker<Void, Void> {
	final TaskRunner task;

	BackgroundTask(TaskRunner task) {
		this.task = task;
	}

	@Override
	protected Void doInBackground() throws Exception {
		TaskRunner.getTask(this.task).run();

		return null;
	}
}
