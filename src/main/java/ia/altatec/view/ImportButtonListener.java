/*
 * Browse-button handler for ImportFitDialog: each click calls the dialog's static runImport hook,
 * which prompts for a file and reads it.
 */
package ia.altatec.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Triggers the import from file.
 */
class ImportButtonListener implements ActionListener {
    final ImportFitDialog dialog;

    /**
     * Constructs the listener.
     */
    ImportButtonListener(ImportFitDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void actionPerformed(ActionEvent e) {
        ImportFitDialog.runImport(dialog);
    }
}
