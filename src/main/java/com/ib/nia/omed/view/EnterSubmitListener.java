package com.ib.nia.omed.view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Submits the owner each time Enter is typed in the listened component.
 */
class EnterSubmitListener extends KeyAdapter {

	final FormattedCellField owner;
	
	EnterSubmitListener(final FormattedCellField owner) {
		this.owner = owner;
	}
	
	@Override
	public void keyTyped(KeyEvent e) {
		// key-typed events carry no key code, only the typed character
		if(e.getKeyChar() == '\n') {
			FormattedCellField.submit(owner);
		}
	}

}
