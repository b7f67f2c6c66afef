package trader.action;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

import jutils.ToggleMenuItem;

/**
 * Base of the client's actions: a swing action with a text and an optional icon that builds the
 * buttons and menu items showing it.
 */
public abstract class Action extends AbstractAction {
	protected Action(String text) {
		super(text);
	}

	protected Action(String text, Icon icon) {
		super(text, icon);
	}

	/** Returns a new button bound to this action. */
	public JButton createButton() {
		return new JButton(this);
	}

	/** Returns a new menu item bound to this action. */
	public JMenuItem createMenuItem() {
		return new JMenuItem(this);
	}

	/** Returns a new check box menu item bound to this action. */
	public ToggleMenuItem createCheckBoxItem() {
		return new ToggleMenuItem(this);
	}
}
