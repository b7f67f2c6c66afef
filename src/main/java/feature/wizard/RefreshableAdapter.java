package feature.wizard;

class RefreshableAdapter implements Refreshable {

	RefreshableAdapter(final WizardDialog wizardDialog) {
		this.dialog1 = wizardDialog;
	}

	/**
	 * Bursts of refreshes collapse into one debounced button-state update.
	 */
	public void refresh() {
		WizardDialog.getThrottle(this.dialog1).trigger();
	}

	final WizardDialog dialog1;
}
