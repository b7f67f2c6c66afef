/*
 * Queued on the event thread by onFinish; starts a FinishThread so the finish work runs off the
 * event thread while the progress dialog shows.
 */
package feature.wizard;

import feature.configure.panels.generic.ProgressDialog;

class FinishRunnable implements Runnable {

	FinishRunnable(final WizardDialog dialog, final ProgressDialog progress) {
		this.dialog = dialog;
		this.progress = progress;
	}

	public void run() {
		new FinishThread(this, "Wizard Finish").start();
	}

	final ProgressDialog progress;

	final WizardDialog dialog;
}
