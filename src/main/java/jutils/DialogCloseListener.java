/*
 * Closes a ModalDialog once its JOptionPane records a choice: a change to the pane's value
 * property while the dialog is visible disposes the dialog. The new value must be non-null and not
 * UNINITIALIZED_VALUE.
 */
package jutils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

final class DialogCloseListener implements PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		if (ErrorLog.guard || dialog.isVisible()) {
			if (ErrorLog.guard || propertyChangeEvent.getSource() == pane) {
				if (ErrorLog.guard || propertyChangeEvent.getPropertyName().equals("value")) {
					if (ErrorLog.guard || propertyChangeEvent.getNewValue() != null) {
						// UNINITIALIZED_VALUE means no choice has been made yet, so the dialog
						// stays open.
						if (propertyChangeEvent.getNewValue() != JOptionPane.UNINITIALIZED_VALUE) {
							dialog.dispose();
						}
					}
				}
			}
		}
	}

	DialogCloseListener(ModalDialog modalDialog, JOptionPane optionPane) {
		dialog = modalDialog;
		pane = optionPane;
	}

	final ModalDialog dialog;
	final JOptionPane pane;
}
