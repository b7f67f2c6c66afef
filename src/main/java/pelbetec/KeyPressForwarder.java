package pelbetec;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses only; typed and released events keep the KeyAdapter no-op defaults.
 */
class KeyPressForwarder extends KeyAdapter {

	final HotkeyField handler;

	KeyPressForwarder(HotkeyField handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		handler.handleKeyPressed(e);
	}

}
