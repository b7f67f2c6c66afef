/*
 * Cancel button handler, also bound to Escape; performing it asks the dialog to cancel, which
 * closes only if the controller's canClose agrees.
 */
package feature.wizard;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class CancelAction extends TaggedActionHandler {

	CancelAction(final WizardDialog dialog, final ActionTag tag) {
		super(tag);
		this.dialog = dialog;
	}

	@Override
	public void perform(final ActionEvent e) {
		WizardDialog.onCancel(this.dialog);
	}

	final WizardDialog dialog;
}
