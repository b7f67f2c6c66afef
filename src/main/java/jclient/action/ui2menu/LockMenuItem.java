package jclient.action.ui2menu;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import trader.common.tag.ActionTag;

/**
 * The view menu item that locks the main tab: while it is checked the tab is in proxy mode.
 */
class LockMenuItem {
    final ViewMenu menu;
    final ActionTag tag;

    LockMenuItem(ViewMenu menu, ActionTag tag) {
        this.menu = menu;
        this.tag = tag;
    }

    JMenuItem toCheckBoxItem() {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(tag.getLabel());
        item.addActionListener(e -> {
            if (item.isSelected()) {
                menu.mainTab().enterProxyMode(true);
            } else {
                menu.mainTab().leaveProxyMode(true);
            }
        });
        return item;
    }
}
