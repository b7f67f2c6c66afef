package com.ib.nia.omed.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;

class CommitOnFocusLostListener extends FocusAdapter {

	final ChartContext owner;
	
	CommitOnFocusLostListener(final ChartContext owner) {
		this.owner = owner;
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		// The text is captured before editCellAt and written back afterwards, so the typed text is
		// what gets committed. A ParseException reports commitFailed.
		final String value = ChartContext.getField(owner).getText();
		try {
			owner.table.editCellAt(ChartContext.getRow(owner), ChartContext.getColumn(owner));
			ChartContext.getField(owner).setText(value);
			ChartContext.getField(owner).commitEdit();
			ChartContext.commitSucceeded(owner);
		} catch (ParseException ex) {
			ChartContext.commitFailed(owner);
		}
	}

}
