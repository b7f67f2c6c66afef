package jclient.action.ui2menu;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.action.MenuContext;

import trader.common.tag.ActionTag;

/**
 * The view menu item that shows the status of the session's connection in a message, titled with
 * the window's title.
 */
class StatusMenuItem {
    final ActionTag tag;
    final MenuContext context;

    StatusMenuItem(ActionTag tag, MenuContext context) {
        this.tag = tag;
        this.context = context;
    }

    JMenuItem toMenuItem() {
        JMenuItem item = new JMenuItem(tag.getLabel());
        item.addActionListener(e -> JOptionPane.showMessageDialog(item.getParent(),
                AppContext.getInstance().getStatusText(), ViewMenu.titleOf(context), JOptionPane.INFORMATION_MESSAGE));
        return item;
    }
}
