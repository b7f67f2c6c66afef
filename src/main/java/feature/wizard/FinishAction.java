/*
 * Finish button handler; its button is the dialog's default button, so Enter also starts the
 * finish sequence.
 */
package feature.wizard;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class FinishAction extends TaggedActionHandler {

	FinishAction(final WizardDialog dialog, final ActionTag tag) {
		super(tag);
		this.dialog = dialog;
	}

	@Override
	public void perform(final ActionEvent e) {
		WizardDialog.onFinish(this.dialog);
	}

	final WizardDialog dialog;
}
