package feature.wizard;

import java.awt.event.ActionEvent;

import jutils.ErrorLog;

import obtator.jutils.StepRunner;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

/**
 * Cancel handler for a WizardTask's progress dialog. It logs the wizard, closes that progress
 * dialog, then asks the controller to close the wizard.
 */
class CancelWizardAction extends TaggedActionHandler {

	CancelWizardAction(final WizardTask this$1, final ActionTag tag, final WizardDialog dialog) {
		super(tag);
		this.task2 = this$1;
		this.dialog1 = dialog;
	}

	@Override
	public void perform(final ActionEvent e) {
		final int activeCount = WizardPage.activeCount;
		ErrorLog.log("User canceled wizard: %s - %s",
				new Object[] { WizardDialog.getController(this.task2.dialog).getClass().toString(),
						WizardDialog.getController(this.task2.dialog).getTitle() });
		WizardTask task = this.task2;
		if (activeCount == 0) {
			if (WizardTask.getProgress(task) != null) {
				WizardTask.getProgress(this.task2).close();
			}
			task = this.task2;
		}
		WizardDialog.onCancel(task.dialog);
		// A nonzero StepRunner.counter sets activeCount to one more than its value on entry.
		if (StepRunner.counter != 0) {
			WizardPage.activeCount = activeCount + 1;
		}
	}

	final WizardTask task2;

	final WizardDialog dialog1;
}
