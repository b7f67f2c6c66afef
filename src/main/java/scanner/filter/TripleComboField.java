package scanner.filter;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldView;
import scanner.filter.ui.IFilterUI;

/**
 * A field of a three level choice, such as sector, industry and category. Its values have the
 * codes of their levels in their codes. The query gets the picked path under the field's key and
 * the full paths under it under the secondary key.
 */
public class TripleComboField extends ComboField {
    private String m_secondaryKey;

    private String m_comboKey;

    private String m_separator = ",";

    private String m_topLabel;

    private String m_bottomLabel;

    private int m_levels = 3;

    private transient TripleComboSelector m_selector;

    private transient TripleComboSelector m_comboHolder;

    public String getSecondaryKey() {
        return m_secondaryKey;
    }

    /**
     * The key of the single combo view's value.
     */
    public String getComboKey() {
        return ErrorLog.isNotEmpty(m_comboKey) ? m_comboKey : getKey();
    }

    public String getSeparator() {
        return m_separator;
    }

    public String getTopLabel() {
        return m_topLabel;
    }

    public String getBottomLabel() {
        return m_bottomLabel;
    }

    public ComboValues getCatalog() {
        return getValues();
    }

    private TripleComboSelector getSelector() {
        if (m_selector == null) {
            m_selector = new TripleComboSelector(getValues(), new String[] { "", "", "" });
        }
        return m_selector;
    }

    public TripleCombos getCombos() {
        return new TripleCombos(getSelector(), m_levels);
    }

    @Override
    protected JComponent createEditor() {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.add(getSelector().getFirstCombo());
        if (m_levels > 1) {
            panel.add(getSelector().getSecondCombo());
        }
        if (m_levels > 2) {
            panel.add(getSelector().getThirdCombo());
        }
        return panel;
    }

    @Override
    public String getValueText() {
        return getSelector().getSelection();
    }

    @Override
    public void setValueText(String text) {
        getSelector().setSelection(text);
    }

    /**
     * A view with one combo for the whole choice when the field has one level, else with the
     * cascading combos.
     */
    @Override
    public FieldView createView(IFilterUI.FilterView view, FilterContext context, AdvancedFilter filter,
            FilterEditListener listener) {
        FieldView fieldView;
        Component component;
        if (m_levels == 1) {
            m_comboHolder = new TripleComboSelector(getValues(), new String[] { "" });
            component = m_comboHolder.getComboBox();
            fieldView = new ComboFilterView(this, component, this);
            m_comboHolder.getComboBox().addItemListener(new ComboBoxItemListener(this, listener, fieldView));
        } else {
            component = getEditor();
            fieldView = new TripleComboFilterView(this, component, this);
            getSelector().getThirdCombo().addItemListener(new ComboItemChangeListener(this, listener, fieldView));
        }
        fieldView.setFilter(filter);
        return fieldView;
    }

    static TripleComboSelector getComboHolder(TripleComboField field) {
        return field.m_comboHolder;
    }

    static TripleComboSelector getSelectionPanel(TripleComboField field) {
        return field.m_selector;
    }

    /**
     * The value picked in the holder's combo; empty for the "any" entry.
     */
    static String getSelectedValue(TripleComboSelector holder, String comboKey) {
        return holder.getSelection();
    }

    static void setComboFilter(TripleComboField field, AdvancedFilter filter) {
        if (field.m_comboHolder != null) {
            field.m_comboHolder.setSelection(filter.getValue(field.getComboKey()));
        }
    }

    static void setSelectionFilter(TripleComboField field, AdvancedFilter filter) {
        field.getSelector().setSelection(filter.getValue(field.getKey()));
    }

    /**
     * The path picked in the selector, or with expanded true the full paths under it, separated
     * by commas.
     */
    public static String toSelection(TripleComboSelector selector, boolean expanded) {
        return ErrorLog.join(selector.getSelectedValues(!expanded), ",");
    }
}
