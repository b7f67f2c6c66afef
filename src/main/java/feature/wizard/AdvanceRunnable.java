package feature.wizard;

import trader.common.PopupException;

import obtator.jutils.StepRunner;

class AdvanceRunnable implements Runnable {

	AdvanceRunnable(final WizardDialog wizardDialog) {
		this.dialog2 = wizardDialog;
	}

	/**
	 * Close is queued only if apply succeeds. A PopupException is shown over the dialog, which
	 * stays open.
	 */
	public void run() {
		try {
			WizardDialog.getController(this.dialog2).apply(WizardDialog.getPageRefresher(this.dialog2));
			StepRunner.runLater(WizardDialog.getCloseRunnable(this.dialog2));
		} catch (PopupException exception) {
			exception.showAt(this.dialog2);
		}
	}

	final WizardDialog dialog2;
}
