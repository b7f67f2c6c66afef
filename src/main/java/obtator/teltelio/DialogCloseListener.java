/*
 * Passes the windowClosed event to AuthDialog.handleClosed for the stored dialog; Swing fires
 * windowClosed after a window is disposed, not when its close button is pressed.
 */
package obtator.teltelio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
    final AuthDialog dialog;

    DialogCloseListener(AuthDialog dialogArg) {
        this.dialog = dialogArg;
    }

    @Override // java.awt.event.WindowAdapter, java.awt.event.WindowListener
    public void windowClosed(WindowEvent evt) {
        AuthDialog.handleClosed(this.dialog);
    }
}
