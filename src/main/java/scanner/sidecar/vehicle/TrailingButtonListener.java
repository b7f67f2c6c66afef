package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the industry popup; the selection made in it stays.
 */
class TrailingButtonListener implements ActionListener {
    final FilterPanel panel;

    final IndustrySelectionPanel owner;

    TrailingButtonListener(FilterPanel panel, IndustrySelectionPanel owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SettingsDialog popup = IndustrySelectionPanel.getPopup(owner);
        if (popup != null) {
            popup.dispose();
        }
    }
}
