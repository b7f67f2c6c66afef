package com.ib.nia.omed.util;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener of an editor that does not apply changes immediately: gaining focus starts the
 * edit, losing it leaves the edit open until Enter commits it.
 */
class EditorFocusListener extends FocusAdapter {
	final AbstractTextCellEditor<?> owner;

	EditorFocusListener(final AbstractTextCellEditor<?> owner) {
		this.owner = owner;
	}

	@Override
	public void focusGained(FocusEvent e) {
		owner.focusGained(e);
	}
}
