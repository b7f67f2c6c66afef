package jutils;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A menu item that is on or off.
 */
public class ToggleMenuItem extends JCheckBoxMenuItem {
	private static final long serialVersionUID = 1L;

	public ToggleMenuItem(Action action) {
		super(action);
	}
}
