package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each change of the industry popup's combos to the line.
 */
class IndustryComboListener implements ActionListener {
    final FilterPanel panel;

    final IndustrySelectionPanel owner;

    IndustryComboListener(FilterPanel panel, IndustrySelectionPanel owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FilterPanel.notifyChange(panel);
    }
}
