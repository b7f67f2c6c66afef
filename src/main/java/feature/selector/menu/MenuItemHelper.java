package feature.selector.menu;

import javax.swing.JMenuItem;

/**
 * Sets up the menu items that stand for the items of a selector.
 */
public final class MenuItemHelper {

    private MenuItemHelper() {
    }

    /**
     * The item shows the description as its tooltip, and only while the selector does not hide
     * it.
     */
    public static void configure(String description, JMenuItem item, ItemSelector selector) {
        item.setToolTipText(description);
        item.setVisible(!selector.isHidden(description));
    }
}
