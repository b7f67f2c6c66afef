package scanner.filter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import feature.ui.TagWidget;

/**
 * Sums up the levels of a three level filter row again after new choices in the second level combo.
 */
class SecondModelListener implements PropertyChangeListener {
    final TripleComboRow row;

    final TagWidget tagWidget;

    SecondModelListener(TripleComboRow row, TagWidget tagWidget) {
        this.row = row;
        this.tagWidget = tagWidget;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        TripleComboRow.updateSummary(row, tagWidget, TripleComboRow.combosOf(row));
    }
}
