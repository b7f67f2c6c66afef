/*
 * Sends the window's close box through the same cancel path as the Cancel button, so the
 * controller can refuse.
 */
package feature.wizard;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CancelOnCloseListener extends WindowAdapter {

	CancelOnCloseListener(final WizardDialog wizardDialog) {
		this.dialog = wizardDialog;
	}

	public void windowClosing(final WindowEvent e) {
		WizardDialog.onCancel(this.dialog);
	}

	final WizardDialog dialog;
}
