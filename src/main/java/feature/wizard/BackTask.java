/*
 * Background step that asks the controller to go back; the inherited run hands the returned page
 * to the event thread.
 */
package feature.wizard;

class BackTask extends WizardTask {

	BackTask(final WizardDialog dialog) {
		super(dialog);
		this.wizardDialog = dialog;
	}

	@Override
	WizardPage createPage() throws Exception {
		return WizardDialog.getController(this.wizardDialog).back(WizardDialog.getPageRefresher(this.wizardDialog));
	}

	final WizardDialog wizardDialog;
}
