package obtator.jconnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel of the exit prompt: the prompt closes and the application exits.
 */
class ExitCancelListener implements ActionListener {
    final ExitConfirmDialog dialog;

    ExitCancelListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
        ExitConfirmDialog.handleExit(dialog);
    }
}
