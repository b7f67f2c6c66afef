/*
 * Runs the controller's finish work with the dialog's page refresher, then queues the dialog's
 * close through StepRunner; a PopupException instead appears at the dialog, which stays open.
 */
package feature.wizard;

import trader.common.PopupException;

import obtator.jutils.StepRunner;

class AdvanceRunnable implements Runnable {

	AdvanceRunnable(final WizardDialog wizardDialog) {
		this.dialog = wizardDialog;
	}

	public void run() {
		try {
			WizardDialog.getController(this.dialog).apply(WizardDialog.getPageRefresher(this.dialog));
			StepRunner.runLater(WizardDialog.getCloseRunnable(this.dialog));
		} catch (PopupException exception) {
			exception.showAt(this.dialog);
		}
	}

	final WizardDialog dialog;
}
