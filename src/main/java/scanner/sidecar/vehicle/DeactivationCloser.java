/*
 * Disposes the settings dialog as soon as the window this listener is attached to loses
 * activation, such as when focus moves to another window.
 */
package scanner.sidecar.vehicle;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DeactivationCloser extends WindowAdapter {
    final SettingsDialog dialog;

    DeactivationCloser(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        dialog.dispose();
    }
}
