package jtoolbar;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * The button and the menu item that show one action on a toolbar and in its menu.
 */
public class ToolbarComponent {
    private final JButton m_button;
    private final JMenuItem m_menuItem;

    public ToolbarComponent(Action action) {
        m_button = new JButton(action);
        m_button.setHideActionText(action.getValue(Action.SMALL_ICON) != null);
        m_menuItem = new JMenuItem(action);
    }

    public AbstractButton getButton() {
        return m_button;
    }

    public JMenuItem getMenuItem() {
        return m_menuItem;
    }
}
