/*
 * Key listener that calls EditorPanel.commit on the source row's panel when Enter is pressed; it
 * uses keyPressed because that event carries the key code.
 */
package com.ib.nia.omed.view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter {

	final EditorRow source;
	final EditorPanel owner;

	EnterKeyListener(final EditorRow source, final EditorPanel owner) {
		this.source = source;
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			EditorPanel.commit(source.panel);
		}
	}

}
