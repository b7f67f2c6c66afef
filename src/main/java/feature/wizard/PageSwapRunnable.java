package feature.wizard;

class PageSwapRunnable implements Runnable {

	PageSwapRunnable(final WizardTask this$1, final WizardPage page) {
		this.task1 = this$1;
		this.page = page;
	}

	/**
	 * Posted to the event thread so the page swap happens there.
	 */
	public void run() {
		WizardDialog.showPage(this.task1.dialog, this.page);
	}

	final WizardPage page;
	
	final WizardTask task1;
}
