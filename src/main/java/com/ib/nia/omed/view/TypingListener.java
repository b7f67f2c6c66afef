/*
 * Key listener that flags the OffsetEditor's target as modified on every typed character.
 */
package com.ib.nia.omed.view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TypingListener extends KeyAdapter {
	
	final OffsetEditor owner;
	
	TypingListener(final OffsetEditor owner) {
		this.owner = owner;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		OffsetEditor.getTarget(owner).setModified(true);
	}

}
