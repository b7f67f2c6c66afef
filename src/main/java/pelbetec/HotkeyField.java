package pelbetec;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * A field that takes a key combination instead of text: pressing keys shows and keeps the
 * combination, such as "Ctrl+B".
 */
class HotkeyField extends JTextField {
	private int keyCode;
	private int modifiers;

	HotkeyField() {
		setEditable(false);
		setFocusTraversalKeysEnabled(false);
		addKeyListener(new KeyPressForwarder(this));
	}

	/**
	 * Keeps the pressed key with its modifiers; a modifier pressed alone only waits for the key.
	 */
	void handleKeyPressed(KeyEvent e) {
		e.consume();
		switch (e.getKeyCode()) {
			case KeyEvent.VK_SHIFT:
			case KeyEvent.VK_CONTROL:
			case KeyEvent.VK_ALT:
			case KeyEvent.VK_META:
			case KeyEvent.VK_UNDEFINED:
				return;
			default:
				keyCode = e.getKeyCode();
				modifiers = e.getModifiersEx();
				String prefix = KeyEvent.getModifiersExText(modifiers);
				setText(prefix.isEmpty() ? KeyEvent.getKeyText(keyCode) : prefix + "+" + KeyEvent.getKeyText(keyCode));
		}
	}

	boolean hasKey() {
		return keyCode != 0;
	}

	int getKeyCode() {
		return keyCode;
	}

	int getModifiers() {
		return modifiers;
	}
}
