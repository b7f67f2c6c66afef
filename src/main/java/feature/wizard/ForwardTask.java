/*
 * Background step that asks the controller for its next page; a PopupException is caught in
 * WizardTask.run and logged, not shown.
 */
package feature.wizard;

class ForwardTask extends WizardTask {

	ForwardTask(final WizardDialog dialog) {
		super(dialog);
		this.wizardDialog = dialog;
	}

	@Override
	WizardPage createPage() throws Exception {
		return WizardDialog.getController(this.wizardDialog).next(WizardDialog.getPageRefresher(this.wizardDialog));
	}

	final WizardDialog wizardDialog;
}
