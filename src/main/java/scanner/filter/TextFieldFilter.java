/*
 * Adapts a plain text field to FilterBase. Matching is handed to the owning field, clear empties
 * the text, and load copies in the filter's value stored under the owner's key.
 */
package scanner.filter;

import java.awt.Component;

import javax.swing.JTextField;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterBase;

import trader.common.PopupException;

class TextFieldFilter extends FilterBase {
    final JTextField textField;
    final ConidField owner;

    TextFieldFilter(ConidField owner, Component component, AbstractField field, JTextField textField) {
        super(component, field);
        this.owner = owner;
        this.textField = textField;
    }

    @Override
    public boolean matches(AdvancedFilter advancedFilter) throws PopupException {
        return this.owner.matchesField(this.textField, advancedFilter);
    }

    @Override
    public void clear() {
        // A null text leaves the field showing nothing.
        this.textField.setText(null);
    }

    @Override
    public void load(AdvancedFilter advancedFilter) {
        this.textField.setText(advancedFilter.getValue(this.owner.getKey()));
    }
}
