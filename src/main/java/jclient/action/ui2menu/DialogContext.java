package jclient.action.ui2menu;

import javax.swing.JMenuItem;

/**
 * The two configuration items of a window's view menu: its primary and its secondary settings
 * dialog.
 */
public class DialogContext {
    private final JMenuItem m_primary;
    private final JMenuItem m_secondary;

    public DialogContext(JMenuItem primary, JMenuItem secondary) {
        m_primary = primary;
        m_secondary = secondary;
    }

    public JMenuItem primaryItem() {
        return m_primary;
    }

    public JMenuItem secondaryItem() {
        return m_secondary;
    }
}
