package trader.action;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import jtoolbar.ActionToolbarButton;
import jtoolbar.ToolbarItem;

import jutils.ActionMenuItem;

import trader.common.ActionContext;
import trader.common.ActionKey;

/**
 * An action that can also be shown in a toolbar and in menus built for a context.
 */
public abstract class ActionHandler extends Action {
	/** Style of a toolbar part that is not shown. */
	public static final int STYLE_HIDDEN = 0;
	/** Style of a toolbar part that is shown. */
	public static final int STYLE_SHOWN = 1;

	/** An action without text, shown by its icon or the button that it makes. */
	protected ActionHandler() {
		this((String) null);
	}

	protected ActionHandler(String text) {
		super(text);
	}

	protected ActionHandler(String text, Icon icon) {
		super(text, icon);
	}

	/** The context is where the action runs; the text names it. */
	protected ActionHandler(String text, ActionContext context) {
		super(text);
	}

	/** Returns a menu item for this action; without the icon when withIcon is false. */
	public JMenuItem createMenuItem(boolean withIcon) {
		JMenuItem item = createMenuItem();
		if (!withIcon) {
			item.setIcon(null);
		}
		return item;
	}

	/** Returns a menu item for this action that takes its font from the menu context. */
	public ActionMenuItem toMenuItem(JComponent context) {
		ActionMenuItem item = new ActionMenuItem(this);
		if (context != null) {
			item.setFont(context.getFont());
		}
		return item;
	}

	/**
	 * Returns a toolbar button for this action, with its text beside the icon when showLabel is
	 * true. The button takes its icons from the action key whose icon the action was given.
	 */
	public ActionToolbarButton build(boolean showLabel) {
		Object icon = getValue(SMALL_ICON);
		ActionKey key = icon instanceof ActionKey.KeyIcon ? ((ActionKey.KeyIcon) icon).getActionKey()
				: new ActionKey(String.valueOf(getValue(NAME)));
		ActionToolbarButton manager = new ActionToolbarButton(this, key);
		manager.setShowLabel(showLabel);
		return manager;
	}

	/** Returns a toolbar item for this action, with its text when showText is true. */
	public ToolbarItem createToolbarItem(boolean showText) {
		return new ToolbarItem(this, showText);
	}

	/** The label is shown when the action has a text. */
	public int getLabelStyle() {
		Object name = getValue(NAME);
		return name != null && name.toString().length() > 0 ? STYLE_SHOWN : STYLE_HIDDEN;
	}

	/** The icon is shown when the action has one. */
	public int getIconStyle() {
		return getValue(SMALL_ICON) != null ? STYLE_SHOWN : STYLE_HIDDEN;
	}

	/** Names the action for its command: the key of what it acts on. */
	public void setName(String name) {
		putValue(ACTION_COMMAND_KEY, name);
	}

	/** The action shows the icon of the key, by which its buttons find their icons. */
	public void setKey(ActionKey key) {
		putValue(SMALL_ICON, key.getKey());
	}
}
