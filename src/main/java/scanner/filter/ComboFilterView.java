/*
 * Maps the single selected combo entry of a TripleComboField to the field's key in the filter:
 * matches stores it via putValue, reset selects index 0, and setFilter delegates to a static
 * helper of the field. With no combo holder, matches returns false and reset does nothing.
 */
package scanner.filter;

import java.awt.Component;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ui.AbstractFieldView;

class ComboFilterView extends AbstractFieldView {
    final TripleComboField combo;

    ComboFilterView(TripleComboField field, Component comp, AbstractField f) {
        super(comp, f);
        combo = field;
    }

    @Override
    public boolean matches(AdvancedFilter filter) {
        boolean matches = false;
        if (TripleComboField.getComboHolder(combo) == null)
            return matches;
        String value = TripleComboField.getSelectedValue(TripleComboField.getComboHolder(combo),
                combo.getComboKey());
        // Blank values are skipped, leaving the key in the filter as it was.
        if (!ErrorLog.isNotBlank(value))
            return false;
        return matches || filter.putValue(combo.getKey(), value);
    }

    @Override
    public void reset() {
        if (TripleComboField.getComboHolder(combo) == null)
            return;
        TripleComboField.getComboHolder(combo).getComboBox().setSelectedIndex(0);
    }

    @Override
    public void setFilter(AdvancedFilter filter) {
        TripleComboField.setComboFilter(combo, filter);
    }

}
