/*
 * Writes a TripleComboField's selection panel into two filter keys: values from
 * getSelectedValues(true) go under the main key and those from getSelectedValues(false) under the
 * secondary key, each joined with the field's separator. reset clears the selection and setFilter
 * delegates to the field. Without a selection panel, matches is false and reset does nothing.
 */
package scanner.filter;

import java.awt.Component;
import java.util.List;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ui.AbstractFieldView;

class TripleComboFilterView extends AbstractFieldView {
    final TripleComboField combo;

    TripleComboFilterView(TripleComboField field, Component comp,
            AbstractField f) {
        super(comp, f);
        combo = field;
    }

    @Override
    public boolean matches(AdvancedFilter filter) {
        boolean matchKey = false;
        if (TripleComboField.getSelectionPanel(combo) == null)
            return matchKey;
        List<String> list = TripleComboField.getSelectionPanel(combo).getSelectedValues(true);
        List<String> weekly = TripleComboField.getSelectionPanel(combo).getSelectedValues(false);
        // A null list passes a null value to putValue rather than skipping the key.
        String value = list == null ? null : ErrorLog.join(list,
                combo.getSeparator());
        // Both keys are written regardless; the result is true if either putValue reports true.
        // E.g. [a, b] with separator "," stores "a,b".
        if (filter.putValue(combo.getKey(), value))
            matchKey = true;
        String weeklyKey = combo.getSecondaryKey();
        value = weekly == null ? null : ErrorLog.join(weekly, combo.getSeparator());
        if (filter.putValue(weeklyKey, value))
            matchKey = true;
        return matchKey;
    }

    @Override
    public void reset() {
        if (TripleComboField.getSelectionPanel(combo) == null)
            return;
        TripleComboField.getSelectionPanel(combo).clearSelection();
    }

    @Override
    public void setFilter(AdvancedFilter filter) {
        TripleComboField.setSelectionFilter(combo, filter);
    }

}
