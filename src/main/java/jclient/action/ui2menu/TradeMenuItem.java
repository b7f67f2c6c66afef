package jclient.action.ui2menu;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * The view menu item of the trade panel of the active tab; it is offered in the given application
 * mode only, and choosing it brings the menu up to date with the panel.
 */
class TradeMenuItem {
    final ViewMenu menu;
    final ActionTag tag;
    final ApplicationMode mode;

    TradeMenuItem(ViewMenu menu, ActionTag tag, ApplicationMode mode) {
        this.menu = menu;
        this.tag = tag;
        this.mode = mode;
    }

    JMenuItem toCheckBoxItem() {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(tag.getLabel());
        item.setVisible(AppContext.getInstance().getMode() == mode);
        item.addActionListener(e -> menu.refreshState());
        return item;
    }
}
