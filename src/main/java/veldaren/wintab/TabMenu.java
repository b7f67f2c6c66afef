package veldaren.wintab;

import javax.swing.JPopupMenu;

import jclient.selectmenu.ContractMenuFlavour;

/**
 * The menu of a window tab: it fills a popup menu with the tab's items when the menu is shown.
 */
public abstract class TabMenu implements WintabContext {

    /**
     * Adds the items of the tab to the menu.
     */
    protected abstract void fill(JPopupMenu menu);

    /** The contract menu that the tab's searches show: the default one. */
    @Override
    public ContractMenuFlavour getMenuFlavour() {
        return ContractMenuFlavour.DEFAULT;
    }

    /**
     * Returns a popup menu with the items of the tab.
     */
    public JPopupMenu createMenu() {
        JPopupMenu menu = new JPopupMenu();
        fill(menu);
        return menu;
    }
}
