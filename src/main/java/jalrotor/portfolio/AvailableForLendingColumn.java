/*
 * Portfolio column that shows the row's lendable quantity formatted as a quantity, or an empty
 * string when that quantity is not set.
 */
package jalrotor.portfolio;

import elradex.Decimals;
import jalrotor.Formatters;

import java.awt.Component;

import jtable.basic.ClientTableModel;

/**
 * Column with information about quantity available for lending.
 */
public class AvailableForLendingColumn extends PortfolioTableColumn
{
	AvailableForLendingColumn() {
		super("Stock_Position", "Stock_Position_Tip", 13, 6);

	}

	@Override
	protected void fillCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus)
	{
		PortfolioRow row = getRow(r);
		boolean isValue = Decimals.isSet(row.getLendableQuantity());
		String value;
		// With a non-zero debugMode, the cell shows 1 or 0, formatted as a quantity, marking only
		// whether a lendable quantity is set.
		if (PortfolioRow.debugMode != 0)
			value = Formatters.formatQuantity(isValue ? 1 : 0);
		else if (!isValue)
			value = "";
		else {
			int v = row.getLendableQuantity();
			value = Formatters.formatQuantity(v);
		}
		setText(4, value, c);
	}
}
