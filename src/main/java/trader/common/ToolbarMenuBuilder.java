/*
 * Builds a scrollable menu from a list of toolbar items once, in the constructor, and
 * createComponent returns that same menu. Each item is described by the host's selector and
 * skipped if the settings' item filter hides that description or if it is not a ToolbarItem.
 * Otherwise the subclass turns it into a menu item, which then gets icons and is added in list
 * order. Icons come straight from the item's icon source, except with a styled toolbar, where an
 * IconResolver supplies them and the toolbar's font is copied.
 */
package trader.common;

import feature.selector.ItemFilter;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

import jtoolbar.IconResolver;
import jtoolbar.MenuEntry;
import jtoolbar.ToolbarAction;
import jtoolbar.ToolbarEntry;
import jtoolbar.ToolbarItem;

import trader.action.TimedActionToolbarTag;
import trader.common.tag.ActionTag;

/** Generates toolbar contents into a JMenu: inherit to customize finer behavior */
public abstract class ToolbarMenuBuilder implements MenuEntry {
	final ToolbarOverflowListener context;
	private final JMenu menu;
	
	@Override
	public Class<?> getActionClass() {
		return null;
	}

	@Override
	public String getName() {
		return menu.getText();
	}

	protected abstract JMenuItem createMenuItem(ToolbarItem item, String description);
	
	/**
	 * context is set before the loop because subclass createMenuItem calls run during this
	 * constructor, before any subclass field is assigned.
	 */
	protected ToolbarMenuBuilder(ToolbarOverflowListener manager, List items, ActionTag title) {
		context = manager;
		menu = new ScrollableMenu(title);
		
		// The filter is fetched once and applied to every item.
		ItemFilter filter = ToolbarOverflowListener.getSettingsInstance().getSelectorSettings().getItemFilter();
		for (Object item : items) {
			String description = ToolbarOverflowListener.getHost(manager).getSelector().getDescription(item);
			// The description is taken before the type check, so the selector is asked about every
			// list entry, even ones later skipped.
			if (filter.isHidden(description))
				continue;
			
			if ( !(item instanceof ToolbarItem))
				continue;
			
			ToolbarItem toolbarItem = (ToolbarItem) item;
			JMenuItem menuItem = createMenuItem(toolbarItem, description);
			IconSource info = toolbarItem.getIconSource();
			ToolbarAction toolbar = ToolbarOverflowListener.getToolbarOf(manager);
			// A null toolbar and an unstyled toolbar get the same icons: the icon source's
			// alternate and normal icon.
			if ( toolbar == null) {
				ToolbarOverflowListener.setButtonIconsStatic(menuItem,
						info.getAltIcon(),toolbarItem.getIconSource().getIcon());
			}
			else if (ToolbarOverflowListener.getToolbarOf(manager).isStyled()) {
				IconResolver iconResolver = new IconResolver(info, ToolbarOverflowListener.getToolbarOf(manager));
				menuItem.setFont(ToolbarOverflowListener.getToolbarOf(manager).getFont());
				ToolbarOverflowListener.setButtonIconsStatic(menuItem,iconResolver.getAltIcon(),iconResolver.getIcon());
			}
			else
				ToolbarOverflowListener.setButtonIconsStatic(menuItem,
                        info.getAltIcon(),toolbarItem.getIconSource().getIcon());
			menu.add(menuItem);
		}
	}
	
	/**
	 * Uses the view's tooltip text for timed action tags and the action description for any other
	 * toolbar action.
	 */
	protected String getToolTip(ToolbarAction toolbar) {
		String name = toolbar.getDescription();
		if (toolbar instanceof TimedActionToolbarTag)
			name = ((TimedActionToolbarTag)toolbar).getView().getToolTipText();
		return name;
	}
	
	@Override
	public JComponent createComponent(HotkeyMgr hotkeyMgr, boolean customizeMode) {
		// Returns the same menu on every call and ignores both arguments.
		return menu;
	}
	
	}
