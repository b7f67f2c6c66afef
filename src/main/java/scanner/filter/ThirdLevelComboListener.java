package scanner.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.ui.TagWidget;

/**
 * Sums up the levels of a three level filter row again after a pick in the third level combo.
 */
class ThirdLevelComboListener implements ActionListener {
    final TripleComboRow row;

    final TagWidget tagWidget;

    ThirdLevelComboListener(TripleComboRow row, TagWidget tagWidget) {
        this.row = row;
        this.tagWidget = tagWidget;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TripleComboRow.updateSummary(row, tagWidget, TripleComboRow.combosOf(row));
    }
}
