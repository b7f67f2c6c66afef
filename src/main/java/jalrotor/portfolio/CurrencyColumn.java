/*
 * Portfolio column showing the row's currency code; summary rows show it too, unless the row marks
 * its summary as hidden.
 */
package jalrotor.portfolio;

import java.awt.Component;

import jtable.basic.ClientTableModel;

/**
 * Displays currency code assigned with the row.
 *
 */
class CurrencyColumn extends PortfolioTableColumn {

	CurrencyColumn() {
		super("Currency", "P_Currency_Tip", 3, 3);
	}

	@Override
	protected void fillSummaryCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus)
	{
		PortfolioRow row = getRow(r);
		// A hidden summary leaves the summary cell unfilled instead of repeating the currency.
		if (row.isSummaryHidden()) return;

		fillCell(model, r, c, isSelected, cellHasFocus);
	}

	@Override
	protected void fillCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		PortfolioRow row = getRow(r);
		setText(0, row.getCurrency(), c);
	}
}
