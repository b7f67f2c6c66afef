package feature.fyi;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Ticks or clears a delivery preference's checkbox when its header is clicked.
 */
class FyiIconClickListener extends MouseAdapter {
    final DeliveryPanel panel;
    final FyiSettingsView owner;

    FyiIconClickListener(DeliveryPanel panel, FyiSettingsView owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getSource() != DeliveryPanel.getCheckBox(panel)) {
            DeliveryPanel.getCheckBox(panel).doClick();
        }
    }
}
