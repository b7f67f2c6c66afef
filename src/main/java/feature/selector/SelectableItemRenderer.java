package feature.selector;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Renders the items of a selectable item model: the cell that the selection builds, after the check
 * box of the item's state when it has one.
 *
 * @param <T> the type of the items
 */
public class SelectableItemRenderer<T> {
    private final SelectableItemModel<T> m_selection;
    private final JPanel m_component = new JPanel(new BorderLayout());
    private final TristateCheckBox m_checkBox = new TristateCheckBox();

    public SelectableItemRenderer(SelectableItemModel<T> selection) {
        m_selection = selection;
        m_checkBox.setOpaque(false);
    }

    /**
     * @return the component that holds a rendered item
     */
    public JComponent getComponent() {
        return m_component;
    }

    /**
     * @return the icon of the items: the base icon, else the fallback icon
     */
    public Icon getIcon() {
        Icon icon = m_selection.getBaseIcon();
        return icon != null ? icon : m_selection.getFallbackIcon();
    }

    public Component render(Object list, T value, boolean selected, boolean marked, boolean enabled, int index,
                            boolean focused) {
        Component cell = m_selection.buildCell(list, value, selected, marked || m_selection.isMarked(), enabled, index, focused);
        TristateCheckBox.State state = m_selection.getState(value);
        if (state == null) {
            return cell;
        }
        m_component.removeAll();
        m_checkBox.setState(state);
        m_checkBox.setEnabled(enabled);
        m_component.add(m_checkBox, BorderLayout.WEST);
        m_component.add(cell, BorderLayout.CENTER);
        return m_component;
    }
}
