package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import scanner.filter.TripleComboSelector;

/**
 * Clears the industry that the popup selects.
 */
class LeadingButtonListener implements ActionListener {
    final FilterPanel panel;

    final IndustrySelectionPanel owner;

    LeadingButtonListener(FilterPanel panel, IndustrySelectionPanel owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TripleComboSelector selector = FilterPanel.getFilterOf(panel);
        if (selector != null) {
            selector.clearSelection();
        }
        IndustrySelectionPanel.selectThrough(owner, null);
    }
}
