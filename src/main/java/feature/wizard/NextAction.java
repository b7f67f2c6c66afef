/*
 * Next button handler: performing it asks the dialog to move forward, on a background task when
 * the controller is async.
 */
package feature.wizard;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class NextAction extends TaggedActionHandler {

	NextAction(final WizardDialog dialog, final String s) {
		super(s);
		this.dialog = dialog;
	}

	@Override
	public void perform(final ActionEvent e) {
		WizardDialog.goForward(this.dialog);
	}

	final WizardDialog dialog;
}
