package jutils;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * A menu item made from an action, which gives its text, icon and enabled state.
 */
public class ActionMenuItem extends JMenuItem {
	private static final long serialVersionUID = 1L;

	public ActionMenuItem(Action action) {
		super(action);
	}
}
