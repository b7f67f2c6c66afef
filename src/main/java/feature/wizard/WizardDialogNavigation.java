/*
 * Navigation handle given to NavigableWizard controllers, so page code can move forward, back or
 * cancel through the dialog's own paths.
 */
package feature.wizard;

class WizardDialogNavigation implements WizardNavigation {

	WizardDialogNavigation(final WizardDialog wizardDialog) {
		this.dialog = wizardDialog;
	}

	@Override
	public void forward() {
		WizardDialog.goForward(this.dialog);
	}

	@Override
	public void back() {
		WizardDialog.goBack(this.dialog);
	}

	@Override
	public void cancel() {
		WizardDialog.onCancel(this.dialog);
	}

	final WizardDialog dialog;
}
