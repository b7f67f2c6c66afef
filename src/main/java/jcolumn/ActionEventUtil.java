package jcolumn;

import java.awt.event.ActionEvent;

/**
 * Helpers for action events of menus.
 */
public final class ActionEventUtil {

	private ActionEventUtil() {
	}

	/** Ends the action: the menu it came from is closed. */
	public static void finish(ActionEvent event) {
		ContextMenus.close(event);
	}
}
