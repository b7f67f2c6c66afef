package com.ib.nia.omed.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Commits the editor's text when Enter is pressed in its field.
 */
class EditorActionListener implements ActionListener {
	final AbstractTextCellEditor<?> owner;

	EditorActionListener(final AbstractTextCellEditor<?> owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.commitEdit();
	}
}
