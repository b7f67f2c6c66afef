package com.ib.nia.omed.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Escape drops the edit: the field shows the prepared value again and editing is cancelled.
 */
class EditorKeyListener<V> extends KeyAdapter {
	final AbstractTextCellEditor<V> owner;

	EditorKeyListener(final AbstractTextCellEditor<V> owner) {
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			owner.editor.setText(owner.formatValue(owner.value));
			owner.cancelCellEditing();
		}
	}
}
