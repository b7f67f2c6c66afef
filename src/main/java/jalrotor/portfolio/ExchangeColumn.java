/*
 * Optional portfolio column, hidden by default, that shows the row's exchange; summary rows show
 * the summary's exchange instead.
 */
package jalrotor.portfolio;

import java.awt.Component;

import jtable.basic.ClientTableModel;

class ExchangeColumn extends PortfolioTableColumn {

	ExchangeColumn() {
		super("Exchange", "P_Exchange_Tip", 10, 70);
		setShownByDefault(false);
	}

	@Override
	protected void fillCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		PortfolioRow row = getRow(r);
		String exchange = row.getExchange();
		setText(2, exchange, c);
	}

	@Override
	protected void fillSummaryCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		PortfolioRow row = getRow(r);
		// Summary cells are filled without checking isSummaryHidden.
		String exchange = row.getSummary().getExchange();
		setText(2, exchange, c);
	}
}
