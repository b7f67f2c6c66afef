package veldaren.wintab;

import javax.swing.JPopupMenu;

/**
 * The menu of a window tab: it fills a popup menu with the tab's items when the menu is shown.
 */
public abstract class TabMenu {

    /**
     * Adds the items of the tab to the menu.
     */
    protected abstract void fill(JPopupMenu menu);

    /**
     * Returns a popup menu with the items of the tab.
     */
    public JPopupMenu createMenu() {
        JPopupMenu menu = new JPopupMenu();
        fill(menu);
        return menu;
    }
}
