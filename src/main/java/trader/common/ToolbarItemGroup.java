package trader.common;

import java.awt.Component;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;

import jtoolbar.MenuEntry;

import pelbetec.HotkeyMgr;

import trader.common.tag.TimeTagLabels;

/**
 * An overflow menu entry that groups several toolbar components in a submenu.
 */
class ToolbarItemGroup implements MenuEntry {
	final ToolbarOverflowListener owner;
	final List<Object> items;

	ToolbarItemGroup(ToolbarOverflowListener owner, List<Object> items, Object unused) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public Class<?> getActionClass() {
		return null;
	}

	@Override
	public String getName() {
		return TimeTagLabels.OVERFLOW_MENU.getText();
	}

	@Override
	public JComponent createComponent(HotkeyMgr hotkeyMgr, boolean customizeMode) {
		JMenu menu = new JMenu(getName());
		for (Object item : items) {
			if (item instanceof Component)
				menu.add(ToolbarItemEntry.menuItemFor((Component) item));
		}
		return menu;
	}
}
