/*
 * Back button handler: performing it asks the dialog to step back one page, on a background task
 * when the controller is async.
 */
package feature.wizard;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class BackAction extends TaggedActionHandler {

	BackAction(final WizardDialog dialog, final String s) {
		super(s);
		this.dialog = dialog;
	}

	@Override
	public void perform(final ActionEvent e) {
		WizardDialog.goBack(this.dialog);
	}

	final WizardDialog dialog;
}
