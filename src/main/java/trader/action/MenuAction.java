package trader.action;

import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import trader.common.tag.ActionTag;

/**
 * An action shown in menus; getMenuItem keeps one item for the action.
 */
public abstract class MenuAction extends TaggedActionHandler {
	private JMenuItem m_menuItem;

	protected MenuAction(String text) {
		super(text);
	}

	protected MenuAction(ActionTag tag) {
		super(tag);
	}

	/** Returns the menu item of this action, created on the first call. */
	public JMenuItem getMenuItem() {
		if (m_menuItem == null) {
			m_menuItem = createMenuItem();
		}
		return m_menuItem;
	}

	/** Returns a new radio button menu item bound to this action. */
	public JRadioButtonMenuItem createRadioButtonMenuItem() {
		return new JRadioButtonMenuItem(this);
	}
}
