/*
 * Cancel handler placed on a background step's progress dialog when the wizard tracks progress.
 * Performing it logs the controller's class and title, closes that progress dialog when
 * activeCount is zero, then runs the dialog's usual cancel check.
 */
package feature.wizard;

import java.awt.event.ActionEvent;

import jutils.ErrorLog;

import obtator.jutils.StepRunner;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class CancelWizardAction extends TaggedActionHandler {

	CancelWizardAction(final WizardTask task, final ActionTag tag, final WizardDialog dialog) {
		super(tag);
		this.wizardTask = task;
		this.dialog = dialog;
	}

	@Override
	public void perform(final ActionEvent e) {
		final int activeCount = WizardPage.activeCount;
		ErrorLog.log("User canceled wizard: %s - %s",
				new Object[] { WizardDialog.getController(this.wizardTask.dialog).getClass().toString(),
						WizardDialog.getController(this.wizardTask.dialog).getTitle() });
		WizardTask task = this.wizardTask;
		if (activeCount == 0) {
			// The progress dialog was opened in WizardTask's constructor; it is closed before the
			// cancel below may dispose the wizard.
			if (WizardTask.getProgress(task) != null) {
				WizardTask.getProgress(this.wizardTask).close();
			}
			task = this.wizardTask;
		}
		// The task's dialog is the same dialog passed to this handler, since WizardTask hands
		// itself and its dialog together.
		WizardDialog.onCancel(task.dialog);
		// A nonzero StepRunner.counter sets activeCount to one more than its value on entry.
		if (StepRunner.counter != 0) {
			WizardPage.activeCount = activeCount + 1;
		}
	}

	final WizardTask wizardTask;

	final WizardDialog dialog;
}
