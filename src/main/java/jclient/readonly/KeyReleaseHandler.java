/*
 * Each key release anywhere in the login panel queues a fresh Caps Lock check, so the warning
 * follows the key.
 */
package jclient.readonly;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler extends KeyAdapter {
	final ReadOnlyLoginPanel panel;

	KeyReleaseHandler(ReadOnlyLoginPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		ReadOnlyLoginPanel.requestCapsLockCheck(panel);
	}
}
