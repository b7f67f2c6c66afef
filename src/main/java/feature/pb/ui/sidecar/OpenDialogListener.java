/*
 * Action listener that runs the panel's unsaved-changes check on each action, passing a
 * DisposeOnSuccessCallback built from itself.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener implements ActionListener {
    final BacktestingToolPanel panel;

    OpenDialogListener(BacktestingToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.confirmLeave(new DisposeOnSuccessCallback(this));
    }
}
