package cybezo.settings;

import javax.swing.JCheckBox;

/**
 * A check box that stands for one item of a list the user picks from.
 */
class SelectableItem extends JCheckBox {
    private static final long serialVersionUID = 1L;

    private final Object m_item;

    SelectableItem(Object item, String label, boolean selected) {
        super(label, selected);
        m_item = item;
    }

    static Object getItemOf(SelectableItem selectableItem) {
        return selectableItem.m_item;
    }
}
