/*
 * Base for background navigation steps run on BackgroundExecutor. Construction opens a progress
 * dialog on the calling thread; run builds the page off the event thread, hands it over through
 * PageSwapRunnable, and closes the progress dialog whether or not building failed.
 */
package feature.wizard;

import feature.configure.panels.generic.ProgressDialog;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

abstract class WizardTask implements Runnable {

	public WizardTask(final WizardDialog dialog) {
		this.dialog = dialog;
		CancelWizardAction progressHandler = null;
		// Only dialogs created with trackProgress give the progress dialog a cancel handler;
		// otherwise it stays null.
		if (WizardDialog.isTrackProgress(dialog)) {
			progressHandler = new CancelWizardAction(this, TimeTagLabels.CANCEL, dialog);
		}
		this.progress = new ProgressDialog(dialog, false, progressHandler);
		this.progress.open();
	}

	public final void run() {
		try {
			final WizardPage createPage = this.createPage();
			SwingUtilities.invokeLater(new PageSwapRunnable(this, createPage));
		} catch (Exception exception) {
			// A failed step, PopupException included, is only logged: no page swap is queued and
			// the current page stays.
			ErrorLog.error(exception);
		} finally {
			// Runs on the background thread, so the progress dialog may close before the queued
			// page swap has run.
			this.progress.close();
		}
	}

	abstract WizardPage createPage() throws Exception;

	static ProgressDialog getProgress(final WizardTask wizardTask) {
		return wizardTask.progress;
	}

	private final ProgressDialog progress;
	final WizardDialog dialog;
}
