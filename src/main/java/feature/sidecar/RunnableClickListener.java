/*
 * Mouse listener that runs its action on every left-button release. Other buttons are ignored, and
 * unlike the action click listener it never checks the shared state.
 */
package feature.sidecar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class RunnableClickListener extends MouseAdapter {
	final ListBasePanel owner;
	final Runnable action;

	RunnableClickListener(ListBasePanel panel, Runnable action) {
		this.owner = panel;
		this.action = action;
	}

	@Override
	public void mouseReleased(MouseEvent click) {
		if (!SwingUtilities.isLeftMouseButton(click)) return;
		this.action.run();
	}
}
