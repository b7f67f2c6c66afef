package jclient.action.ui2menu;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A button of the main window that shows its menu below itself; the button is the menu's invoker.
 */
public class MenuButton extends JButton {
    private static final long serialVersionUID = 1L;

    private final JPopupMenu m_menu;

    public MenuButton(String text, JPopupMenu menu) {
        super(text);
        m_menu = menu;
        addActionListener(e -> m_menu.show(this, 0, getHeight()));
    }
}
