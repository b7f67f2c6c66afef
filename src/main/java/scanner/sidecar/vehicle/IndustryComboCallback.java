package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fits the industry popup to its combos after a level changed and the levels below it were filled
 * again.
 */
class IndustryComboCallback implements ActionListener {
    final FilterPanel panel;

    final IndustrySelectionPanel owner;

    IndustryComboCallback(FilterPanel panel, IndustrySelectionPanel owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SettingsDialog popup = IndustrySelectionPanel.getPopup(owner);
        if (popup != null && popup.isVisible()) {
            panel.revalidate();
            popup.pack();
        }
    }
}
