package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells the panel when another origin is chosen.
 */
class ChartFlags implements ActionListener {
    final OrderDefaultsPanel panel;

    ChartFlags(OrderDefaultsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onOriginChanged();
    }
}
