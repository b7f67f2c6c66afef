/*
 * Portfolio column showing whether the last day to liquidate is due, as yes, no or not available,
 * with due rows drawn in highlight colors. Summary rows reuse the same filling unless their
 * summary is hidden.
 */
package jalrotor.portfolio;

import java.awt.Component;

import jalrotor.base.Colors;

import jfix.InstrumentDetails;

import jtable.basic.ClientTableModel;

import trader.common.tag.TimeTagLabels;

/**
 * Last day to liquidate indicator; due rows are highlighted.
 *
 */
class LastLiquadateColumn extends PortfolioTableColumn {

	LastLiquadateColumn() {
		super("Last_to_Liquadate", "P_Last_to_Liquadate_Tip", 9, 38);
	}
		
	@Override
	protected void fillSummaryCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		PortfolioRow row = getRow(r);
		if (row.isSummaryHidden()) return;
		fillCell(model, r, c, isSelected, cellHasFocus);
	}
		
	@Override
	protected void fillCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		int mode = PortfolioRow.debugMode;
		PortfolioRow row = getRow(r);

		String text;
		// With debugMode zero, instruments of type NO_EXPIRY show not available instead of yes or
		// no, though a due row is still highlighted below.
		if (mode == 0 && row.getInstrumentType() == InstrumentDetails.NO_EXPIRY)
			text = TimeTagLabels.NOT_AVAILABLE.getText();
		else {
			text = row.isLiquidationDue() ? TimeTagLabels.YES.getText() : TimeTagLabels.NO.getText();
		}
		setText(0, text, c);

		// With debugMode zero, due rows get both highlight colors; with a non-zero mode, only the
		// background is set, and it is set for every row.
		if (mode != 0 || row.isLiquidationDue()) {
			if (mode == 0)
				c.setForeground(Colors.getHighlightForeground());
			c.setBackground(Colors.getHighlightBackground());
		}
	}
	
}
