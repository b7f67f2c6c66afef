/*
 * Button action handler that gets the panel's controller through SpreadScannerPanel.getController
 * and runs its run action on each click.
 */
package feature.spreadscanner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunButtonListener implements ActionListener {

    final SpreadScannerPanel panel;

    RunButtonListener(SpreadScannerPanel owner) {
        panel = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        SpreadScannerPanel.getController(panel).getRunAction().run();
    }
}
