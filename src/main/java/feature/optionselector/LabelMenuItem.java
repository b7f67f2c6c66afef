package feature.optionselector;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import pelbetec.ThemedPopupMenu;

/**
 * A label in the option selector's popup menu: it shows its text in the menu's colours and
 * cannot be chosen.
 */
class LabelMenuItem extends JMenuItem {
    private static final long serialVersionUID = 1L;

    LabelMenuItem(ActionListener opener, String text, ThemedPopupMenu menu) {
        super(text);
        setEnabled(false);
        setForeground(menu.getForeground());
    }
}
