/*
 * Key listener that runs its action when Enter is pressed. It acts on key press, not release, and
 * ignores every other key.
 */
package feature.sidecar;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter {
	private final Runnable action;
	private final ListBasePanel owner;

	EnterKeyListener(ListBasePanel panel, Runnable action) {
		this.owner = panel;
		this.action = action;
	}

	@Override
	public void keyPressed(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
			this.action.run();
	}
}
