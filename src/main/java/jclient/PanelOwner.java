package jclient;

import trader.tab.TabContent;

/**
 * Owns a panel that shows in a tab of its own and can be toggled on and off.
 */
public abstract class PanelOwner {
    private final String m_tabId;
    private volatile boolean m_toggled;

    protected PanelOwner(String tabId) {
        m_tabId = tabId;
    }

    /** The content of the panel's tab, or null while it has none. */
    public abstract TabContent getTabContent();

    /** Shows or hides the panel. */
    public void setToggled(boolean toggled) {
        m_toggled = toggled;
        if (toggled) {
            javax.swing.SwingUtilities.invokeLater(new TableRefresher(this));
        }
    }

    static String tabId(PanelOwner owner) {
        return owner.m_tabId;
    }

    static boolean isToggled(PanelOwner owner) {
        return owner.m_toggled;
    }
}
