/*
 * Reads the Caps Lock state from the AWT toolkit and updates the panel's warning label to match;
 * the panel queues it on the event thread.
 */
package jclient.readonly;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import obtator.jutils.Logging;
import obtator.jutils.inputmethod.InputMethodUtil;

class CapsLockChecker implements Runnable {
	final ReadOnlyLoginPanel panel;

	CapsLockChecker(ReadOnlyLoginPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		try {
			boolean capsLockState = Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK);

			InputMethodUtil.updateCapsLockLabel(ReadOnlyLoginPanel.capsLockLabelOf(this.panel), capsLockState);
		} catch (Exception e) {
			Logging.logInfo("Error getting caps lock state - " + e);
		}
	}
}
