package feature.wizard;

class ForwardTask extends WizardTask {

	ForwardTask(final WizardDialog dialog) {
		super(dialog);
		this.dialog2 = dialog;
	}

	@Override
	WizardPage createPage() throws Exception {
		return WizardDialog.getController(this.dialog2).next(WizardDialog.getPageRefresher(this.dialog2));
	}

	final WizardDialog dialog2;
}
