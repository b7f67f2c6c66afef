package feature.wizard;

class BackTask extends WizardTask {

	BackTask(final WizardDialog dialog) {
		super(dialog);
		this.dialog1 = dialog;
	}

	@Override
	WizardPage createPage() throws Exception {
		// Runs off the event thread when goBack hands it to BackgroundExecutor.
		return WizardDialog.getController(this.dialog1).back(WizardDialog.getPageRefresher(this.dialog1));
	}

	final WizardDialog dialog1;
}
