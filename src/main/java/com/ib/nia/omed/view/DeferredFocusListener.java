/*
 * Defers focus-gained handling to a FocusGainedTask queued with invokeLater, so it runs after the
 * current focus event finishes dispatching.
 */
package com.ib.nia.omed.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

class DeferredFocusListener extends FocusAdapter {

	final FormattedCellField owner;
	
	DeferredFocusListener(final FormattedCellField owner) {
		this.owner = owner;
	}
	
	@Override
	public void focusGained(final FocusEvent e) {
		SwingUtilities.invokeLater(new FocusGainedTask(this));
	}

}
