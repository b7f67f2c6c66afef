package jclient.readonly;

import java.awt.Toolkit;

import obtator.jutils.Log2;
import obtator.jutils.inputmethod.InputMethodUtil;

class CapsLockChecker implements Runnable {
	final ReadOnlyLoginPanel panel;

	CapsLockChecker(ReadOnlyLoginPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		try {
			// 20 is KeyEvent.VK_CAPS_LOCK.
			boolean capsLockState = Toolkit.getDefaultToolkit().getLockingKeyState(20);

			InputMethodUtil.updateCapsLockLabel(ReadOnlyLoginPanel.capsLockLabelOf(this.panel), capsLockState);
		} catch (Exception e) {
			Log2.logInfo("Error getting caps lock state - " + e);
		}
	}
}
