package trader.common;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import jtoolbar.ToolbarItem;

/**
 * Puts a toolbar item back into the toolbar when it is chosen from the overflow menu.
 */
class ToolbarItemAction extends AbstractAction {
	final SelectorMenuBuilder owner;
	final ToolbarItem item;

	ToolbarItemAction(SelectorMenuBuilder owner, Icon icon, Icon defaultIcon, ToolbarItem item) {
		super(item.toString(), icon != null ? icon : defaultIcon);
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ToolbarOverflowListener.accessInsertItem(owner.owner, item);
	}
}
