package feature.tape.columns;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes a confirmation dialog from its buttons: OK confirms, Cancel does not.
 */
class ConfirmationDialogListener implements ActionListener {

	final ConfirmationDialog dialog;

	ConfirmationDialogListener(ConfirmationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ConfirmationDialog.okButtonOf(dialog)) {
			ConfirmationDialog.setConfirmed(dialog, true);
			ConfirmationDialog.fireOk(dialog);
		} else if (e.getSource() == ConfirmationDialog.cancelButtonOf(dialog)) {
			ConfirmationDialog.setConfirmed(dialog, false);
			ConfirmationDialog.fireCancel(dialog);
		}
	}
}
