package feature.tape.columns;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import cybezo.settings.TapeColumnMode;

/**
 * Closes the tape column settings dialog from its buttons: OK shows the columns as bars, Cancel
 * keeps them as text.
 */
class TapeColumnSettingsListener implements ActionListener {

	final TapeColumnSettingsDialog dialog;

	TapeColumnSettingsListener(TapeColumnSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == TapeColumnSettingsDialog.okButtonOf(dialog)) {
			TapeColumnSettingsDialog.setColumnMode(dialog, TapeColumnMode.BAR);
			TapeColumnSettingsDialog.fireOk(dialog);
		} else if (e.getSource() == TapeColumnSettingsDialog.cancelButtonOf(dialog)) {
			TapeColumnSettingsDialog.setColumnMode(dialog, TapeColumnMode.TEXT);
			TapeColumnSettingsDialog.fireCancel(dialog);
		}
	}
}
