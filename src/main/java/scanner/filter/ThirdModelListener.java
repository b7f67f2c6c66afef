package scanner.filter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import feature.ui.TagWidget;

/**
 * Sums up the levels of a three level filter row again after new choices in the third level combo.
 */
class ThirdModelListener implements PropertyChangeListener {
    final TripleComboRow row;

    final TagWidget tagWidget;

    ThirdModelListener(TripleComboRow row, TagWidget tagWidget) {
        this.row = row;
        this.tagWidget = tagWidget;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        TripleComboRow.updateSummary(row, tagWidget, TripleComboRow.combosOf(row));
    }
}
