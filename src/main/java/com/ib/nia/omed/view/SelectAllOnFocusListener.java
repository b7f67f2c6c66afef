/*
 * Focus listener that selects all text in the FormattedCellField's field whenever it gains focus,
 * so typing replaces the old content.
 */
package com.ib.nia.omed.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SelectAllOnFocusListener extends FocusAdapter {

	final FormattedCellField owner;
	
	SelectAllOnFocusListener(final FormattedCellField owner) {
		this.owner = owner;
	}
	
	@Override
	public void focusGained(FocusEvent e) {
		FormattedCellField.getField(owner).selectAll();
	}

}
