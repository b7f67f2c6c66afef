/*
 * Runnable form of closeDialog, queued by AdvanceRunnable once the finish work has succeeded.
 */
package feature.wizard;

class CloseRunnable implements Runnable {

	CloseRunnable(final WizardDialog wizardDialog) {
		this.dialog = wizardDialog;
	}

	public void run() {
		WizardDialog.closeDialog(this.dialog);
	}

	final WizardDialog dialog;
}
