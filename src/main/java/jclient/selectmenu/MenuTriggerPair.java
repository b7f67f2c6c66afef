package jclient.selectmenu;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * A pair of components that open a select menu: while the menu is open neither takes the focus.
 */
public class MenuTriggerPair {
    private final JComponent m_primary;
    private final JComponent m_secondary;

    public MenuTriggerPair(JComponent primary, JComponent secondary, JPopupMenu menu) {
        m_primary = primary;
        m_secondary = secondary;
        menu.addPopupMenuListener(new PopupFocusListener(this));
    }

    static JComponent getPrimaryComponent(MenuTriggerPair entry) {
        return entry.m_primary;
    }

    static JComponent getSecondaryComponent(MenuTriggerPair entry) {
        return entry.m_secondary;
    }
}
