package scanner.filter;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterEntry;

import trader.common.PopupException;

/**
 * A field whose value is picked from a list of values.
 */
public class ComboField extends AbstractField {
    private ComboValues m_values;

    public ComboValues getValues() {
        if (m_values == null) {
            m_values = new ComboValues();
        }
        return m_values;
    }

    public ComboValues getChoices() {
        return getValues();
    }

    /** The values that an editor of the field offers. */
    public ComboValues getComboValues() {
        return getValues();
    }

    @Override
    protected JComponent createEditor() {
        JComboBox<ComboValue> combo = new JComboBox<ComboValue>();
        for (ComboValue value : getValues()) {
            combo.addItem(value);
        }
        ComboValue selected = getValues().getSelected();
        if (selected != null) {
            combo.setSelectedItem(selected);
        }
        return combo;
    }

    @SuppressWarnings("unchecked")
    private JComboBox<ComboValue> getCombo() {
        return (JComboBox<ComboValue>) getEditor();
    }

    @Override
    public String getValueText() {
        ComboValue value = (ComboValue) getCombo().getSelectedItem();
        return value == null || value.getCode() == null ? "" : value.getCode();
    }

    /**
     * Picks the value of the code, also in the values' selection; an unknown code picks nothing.
     */
    @Override
    public void setValueText(String text) {
        ComboValue found = getValues().findByCode(text);
        for (ComboValue value : getValues()) {
            value.setSelected(value == found);
        }
        getCombo().setSelectedItem(found);
    }

    /**
     * Writes the value picked in the entry into the listener's query.
     */
    public void applyChange(FilterEntry entry, FilterEditListener policy) {
        AbstractField field = entry.getSpec() != null ? entry.getSpec() : this;
        try {
            AdvancedFilter filter = policy.buildFilter();
            filter.putValue(field.getKey(), field.getValueText());
            policy.applyFilter(filter, true);
        } catch (PopupException e) {
            policy.restoreFilter();
        }
    }
}
