package feature.demo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the about dialog.
 */
class DismissAction implements ActionListener {

    private final AboutDialog dialog;

    DismissAction(AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        dialog.dispose();
    }
}
