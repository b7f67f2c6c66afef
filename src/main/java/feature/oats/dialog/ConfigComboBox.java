package feature.oats.dialog;

import javax.swing.JComboBox;

import belvalio.SingleSelectionSetting;

/**
 * Combo box over a setting that keeps its own list of items and the selected one.
 */
public class ConfigComboBox extends JComboBox<Object> {

    private final SingleSelectionSetting m_itemSource;

    public ConfigComboBox(SingleSelectionSetting itemSource) {
        m_itemSource = itemSource;
        reload();
    }

    public SingleSelectionSetting getItemSource() {
        return m_itemSource;
    }

    /** Shows the setting's items again, with its selected item selected. */
    public void reload() {
        removeAllItems();
        for (Object item : m_itemSource.getItems()) {
            addItem(item);
        }
        if (m_itemSource.getSelected() != null) {
            setSelectedItem(m_itemSource.getSelected());
        }
    }
}
