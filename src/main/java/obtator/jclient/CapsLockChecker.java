/*
 * Reads the caps lock state from the AWT toolkit and shows it on the login window's label through
 * CapsLockIndicator; on platforms that cannot report it, the exception is logged and ignored.
 */
package obtator.jclient;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import obtator.jutils.Logging;
import obtator.jutils.inputmethod.CapsLockIndicator;

/**
 * Checks the state of the caps lock.
 */
class CapsLockChecker implements Runnable {

	CapsLockChecker(final LoginWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		try {
			final boolean isCapsLockOn = Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK);
			CapsLockIndicator.update(LoginWindow.getCapsLockLabel(window), isCapsLockOn);
		} catch (Exception e) {
			Logging.logInfo("Error getting caps lock state - " + e);
		}
	}

	final LoginWindow window;
}
