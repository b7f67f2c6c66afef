package obtator.trader.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

/**
 * Gives the subordinate the controller's heights each time the controller is resized.
 */
class HeightSyncListener extends ComponentAdapter {
    final JComponent controller;
    final JComponent subordinate;

    HeightSyncListener(JComponent controller, JComponent subordinate) {
        this.controller = controller;
        this.subordinate = subordinate;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        TraderUiUtils.syncHeights(controller, subordinate);
        subordinate.revalidate();
    }
}
