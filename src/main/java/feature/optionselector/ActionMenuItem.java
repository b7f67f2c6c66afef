package feature.optionselector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import pelbetec.ThemedPopupMenu;

/**
 * An item of the option selector's popup menu that can be chosen; choosing it closes the menu
 * that the opener built.
 */
class ActionMenuItem extends JMenuItem implements ActionListener {
    private static final long serialVersionUID = 1L;

    private final ThemedPopupMenu m_menu;

    ActionMenuItem(ActionListener opener, String text, ThemedPopupMenu menu) {
        super(text);
        m_menu = menu;
        addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        m_menu.setVisible(false);
    }
}
