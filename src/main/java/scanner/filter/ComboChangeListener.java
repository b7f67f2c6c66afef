/*
 * Passes each Swing change event on to the combo field's applyChange, together with the filter
 * entry and edit listener captured when it was built, so the field can act on its new state.
 */
package scanner.filter;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import scanner.filter.ui.FilterEntry;

class ComboChangeListener implements ChangeListener {
    final FilterEntry entry;
    final FilterEditListener policy;
    final ComboField field;

    ComboChangeListener(ComboField field, FilterEntry entry, FilterEditListener policy) {
        this.field = field;
        this.entry = entry;
        this.policy = policy;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        this.field.applyChange(this.entry, this.policy);
    }
}
