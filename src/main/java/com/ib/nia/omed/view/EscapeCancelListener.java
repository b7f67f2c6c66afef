/*
 * Key listener that calls the FormattedFieldCellEditor's cancelCellEditing when Escape is pressed;
 * all other keys pass through untouched.
 */
package com.ib.nia.omed.view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EscapeCancelListener extends KeyAdapter {

	final FormattedFieldCellEditor owner;
	
	EscapeCancelListener(final FormattedFieldCellEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			owner.cancelCellEditing();
		}
	}

}
