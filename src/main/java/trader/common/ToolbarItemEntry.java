package trader.common;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jtoolbar.MenuEntry;

import pelbetec.HotkeyMgr;

/**
 * An overflow menu entry for one toolbar component, or a separator when there is none. A button
 * becomes a menu item that clicks it.
 */
class ToolbarItemEntry implements MenuEntry {
	final ToolbarOverflowListener owner;
	final Component component;

	ToolbarItemEntry(ToolbarOverflowListener owner, Component component, Object unused) {
		this.owner = owner;
		this.component = component;
	}

	@Override
	public Class<?> getActionClass() {
		return null;
	}

	@Override
	public String getName() {
		return component == null ? "" : component.getName();
	}

	@Override
	public JComponent createComponent(HotkeyMgr hotkeyMgr, boolean customizeMode) {
		if (component == null)
			return new JPopupMenu.Separator();
		return menuItemFor(component);
	}

	static JMenuItem menuItemFor(Component component) {
		if (component instanceof AbstractButton) {
			final AbstractButton button = (AbstractButton) component;
			JMenuItem item = new JMenuItem(button.getText());
			ToolbarOverflowListener.setButtonIconsStatic(item, button.getRolloverIcon(), button.getIcon());
			item.setToolTipText(button.getToolTipText());
			item.setEnabled(button.isEnabled());
			item.addActionListener(e -> button.doClick());
			return item;
		}
		JMenuItem item = new JMenuItem(component.getName());
		item.setEnabled(false);
		return item;
	}
}
