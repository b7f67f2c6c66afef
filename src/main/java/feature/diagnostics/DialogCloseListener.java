/*
 * When the dialog window closes, clears the panel's tr flag, which ends the IntervalPollThread
 * loop, and drops the static dialog reference.
 */
package feature.diagnostics;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
    final StatisticsPanel panel;

    DialogCloseListener(StatisticsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        panel.tr = false;
        StatisticsPanel.dialog = null;
    }
}
