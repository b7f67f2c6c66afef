package jclient.action.ui2menu;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import trader.common.tag.ActionTag;

/**
 * The view menu item that shows or hides the monitor panel of the main tab.
 */
class MonitorMenuItem {
    final ViewMenu menu;
    final ActionTag tag;

    MonitorMenuItem(ViewMenu menu, ActionTag tag) {
        this.menu = menu;
        this.tag = tag;
    }

    JMenuItem toCheckBoxItem() {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(tag.getLabel());
        item.addActionListener(e -> menu.mainTab().monitorPanel().setVisible(item.isSelected()));
        return item;
    }
}
