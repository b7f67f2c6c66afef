/*
 * Overflow-menu builder titled with the overflow menu label. It turns each toolbar item into an
 * ActionMenuItem whose action carries both the item's current icon and its icon source's icon.
 * Each menu item is then configured with its description and the host's selector, which is cast to
 * ItemSelector.
 */
package trader.common;

import feature.selector.menu.ItemSelector;
import feature.selector.menu.MenuItemHelper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import jtoolbar.ToolbarItem;

import jutils.ActionMenuItem;

import trader.common.tag.TimeTagLabels;

/** Generates toolbar contents into a JMenu: the menu item is an ActionMenuItem */
class SelectorMenuBuilder extends ToolbarMenuBuilder {
	final ToolbarOverflowListener owner;
	protected SelectorMenuBuilder(ToolbarOverflowListener manager, List items) {
		super (manager, items, TimeTagLabels.OVERFLOW_MENU);
		// createMenuItem runs inside the superclass constructor, before this assignment, so it
		// must read the inherited context, not owner.
		this.owner = manager;
	}

	@Override
	protected JMenuItem createMenuItem(ToolbarItem toolbarItem, String description) {
		Icon icon = toolbarItem.getIcon();
		Icon defaultIcon = toolbarItem.getIconSource().getIcon();
		ActionMenuItem menuItem = new ActionMenuItem(new ToolbarItemAction(this, icon, defaultIcon, toolbarItem));
		
		MenuItemHelper.configure(
				description,
				menuItem, (ItemSelector) ToolbarOverflowListener.getHost(context).getSelector());
		return menuItem;
	}

}
