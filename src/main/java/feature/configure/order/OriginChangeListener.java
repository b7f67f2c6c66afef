package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells the panel when another origin is chosen.
 */
class OriginChangeListener implements ActionListener {
    final OrderDefaultsPanel panel;

    OriginChangeListener(OrderDefaultsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onOriginChanged();
    }
}
