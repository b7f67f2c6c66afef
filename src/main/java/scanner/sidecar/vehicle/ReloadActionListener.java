/*
 * Action listener that asks the template dialog's view to reload each time it fires.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {
   final TemplateDialog dialog;

    ReloadActionListener(TemplateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.getView().reload();
    }
}
