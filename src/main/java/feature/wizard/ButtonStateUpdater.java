/*
 * Re-reads the controller's navigation checks and enables the Back, Next and Finish buttons to
 * match; the dialog's debouncer runs it after each page refresh.
 */
package feature.wizard;

class ButtonStateUpdater implements Runnable {

	ButtonStateUpdater(final WizardDialog wizardDialog) {
		this.dialog = wizardDialog;
	}

	public void run() {
		WizardDialog.getBackAction(this.dialog).setEnabled(WizardDialog.getController(this.dialog).canGoBack());
		WizardDialog.getNextAction(this.dialog).setEnabled(WizardDialog.getController(this.dialog).canGoForward());
		WizardDialog.getFinishAction(this.dialog).setEnabled(WizardDialog.getController(this.dialog).canFinish());
	}

	final WizardDialog dialog;
}
