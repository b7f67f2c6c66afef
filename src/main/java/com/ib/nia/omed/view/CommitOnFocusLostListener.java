/*
 * Focus listener that, when a FormattedFieldCellEditor's field loses focus, reopens the edited
 * cell, commits the field's text, and reports success or a parse failure back to the editor.
 */
package com.ib.nia.omed.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;

class CommitOnFocusLostListener extends FocusAdapter {

	final FormattedFieldCellEditor owner;
	
	CommitOnFocusLostListener(final FormattedFieldCellEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		// The text is read before editCellAt and written back after it, so the typed text is what
		// gets committed whatever editCellAt does to the field.
		final String value = FormattedFieldCellEditor.getField(owner).getText();
		try {
			owner.table.editCellAt(FormattedFieldCellEditor.getRow(owner), FormattedFieldCellEditor.getColumn(owner));
			FormattedFieldCellEditor.getField(owner).setText(value);
			FormattedFieldCellEditor.getField(owner).commitEdit();
			FormattedFieldCellEditor.commitSucceeded(owner);
		} catch (ParseException ex) {
			FormattedFieldCellEditor.commitFailed(owner);
		}
	}

}
