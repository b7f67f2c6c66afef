package jclient.action.ui2menu;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.PageModel;

import trader.common.tag.ActionTag;

/**
 * The view menu item of the order panel: checked, the current page takes orders by touch.
 * It is offered in the given application mode only.
 */
class OrderMenuItem {
    final ViewMenu menu;
    final ActionTag tag;
    final ApplicationMode mode;

    OrderMenuItem(ViewMenu menu, ActionTag tag, ApplicationMode mode) {
        this.menu = menu;
        this.tag = tag;
        this.mode = mode;
    }

    JMenuItem toCheckBoxItem() {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(tag.getLabel());
        item.setVisible(AppContext.getInstance().getMode() == mode);
        item.addActionListener(e -> {
            PageModel page = menu.tabFrame().currentPage();
            if (page != null) {
                page.pageOptions().setTouchable(item.isSelected());
            }
        });
        return item;
    }
}
