/*
 * Event-thread step that puts a page built by a background WizardTask into that task's dialog
 * through showPage.
 */
package feature.wizard;

class PageSwapRunnable implements Runnable {

	PageSwapRunnable(final WizardTask task, final WizardPage page) {
		this.task = task;
		this.page = page;
	}

	public void run() {
		WizardDialog.showPage(this.task.dialog, this.page);
	}

	final WizardPage page;
	
	final WizardTask task;
}
