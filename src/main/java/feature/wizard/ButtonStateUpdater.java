package feature.wizard;

class ButtonStateUpdater implements Runnable {

	ButtonStateUpdater(final WizardDialog wizardDialog) {
		this.dialog1 = wizardDialog;
	}

	/**
	 * Runs after the debounce delay. It enables Back, Next and Finish from the controller's
	 * answers at that moment.
	 */
	public void run() {
		WizardDialog.getBackAction(this.dialog1).setEnabled(WizardDialog.getController(this.dialog1).canGoBack());
		WizardDialog.getNextAction(this.dialog1).setEnabled(WizardDialog.getController(this.dialog1).canGoForward());
		WizardDialog.getFinishAction(this.dialog1).setEnabled(WizardDialog.getController(this.dialog1).canFinish());
	}

	final WizardDialog dialog1;
}
