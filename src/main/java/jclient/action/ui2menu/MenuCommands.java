package jclient.action.ui2menu;

import java.awt.Component;
import java.awt.Container;

import jclient.CloseableFrame;

/**
 * Commands that act on the menu of a frame.
 */
final class MenuCommands {
	private MenuCommands() {
	}

	/** Opens the frame's menu, as a click on its menu button does; a frame without one is left as it is. */
	static void perform(CloseableFrame frame) {
		MenuButton button = findButton(frame.getRootPane());
		if (button != null && button.isShowing()) {
			button.doClick();
		}
	}

	private static MenuButton findButton(Container container) {
		for (Component child : container.getComponents()) {
			if (child instanceof MenuButton) {
				return (MenuButton) child;
			}
			if (child instanceof Container) {
				MenuButton button = findButton((Container) child);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}
}
