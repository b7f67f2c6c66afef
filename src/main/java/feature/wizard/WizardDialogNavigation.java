package feature.wizard;

/**
 * Lets a NavigableWizard drive the dialog. Its cancel still goes through canClose.
 */
class WizardDialogNavigation implements WizardNavigation {

	WizardDialogNavigation(final WizardDialog wizardDialog) {
		this.dialog1 = wizardDialog;
	}

	@Override
	public void forward() {
		WizardDialog.goForward(this.dialog1);
	}

	@Override
	public void back() {
		WizardDialog.goBack(this.dialog1);
	}

	@Override
	public void cancel() {
		WizardDialog.onCancel(this.dialog1);
	}

	final WizardDialog dialog1;
}
