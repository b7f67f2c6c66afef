/*
 * The dialog's page refresher: each refresh only triggers the dialog's debouncer, which runs
 * ButtonStateUpdater.
 */
package feature.wizard;

class RefreshableAdapter implements Refreshable {

	RefreshableAdapter(final WizardDialog wizardDialog) {
		this.dialog = wizardDialog;
	}

	public void refresh() {
		WizardDialog.getThrottle(this.dialog).trigger();
	}

	final WizardDialog dialog;
}
