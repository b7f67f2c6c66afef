package obtator.jconnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Escape in the exit prompt counts as Cancel.
 */
class ExitEscapeListener implements ActionListener {
    final ExitConfirmDialog dialog;

    ExitEscapeListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
        ExitConfirmDialog.handleExit(dialog);
    }
}
