/*
 * Forwards each mouse-exit event to HoverTracker.handleMouse for its owner, passing true as the
 * last argument.
 */
package veldaren;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseExitListener extends MouseAdapter {

	final HoverTracker owner;

	MouseExitListener(HoverTracker owner) {
		this.owner = owner;
	}

	public void mouseExited(final MouseEvent event) {
		HoverTracker.handleMouse(owner, event, true);
	}
}
