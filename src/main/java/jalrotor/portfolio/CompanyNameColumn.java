/*
 * Optional portfolio column, hidden by default, that shows the company name from the row details.
 */
package jalrotor.portfolio;

import java.awt.Component;

import jtable.basic.ClientTableModel;

class CompanyNameColumn extends PortfolioTableColumn {

	CompanyNameColumn()
	{
		super("Company_Name", "Company_Name_Tip", 14, 70);
		setShownByDefault(false);
	}

	@Override
	protected void fillCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		PortfolioRow row = getRow(r);
		String companyName = row.getDetails().getCompanyName();
		setText(2, companyName, c);
	}

	@Override
	protected void fillSummaryCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		// Summary rows reuse fillCell, so they show the same company name as a normal row.
		fillCell(model, r, c, isSelected, cellHasFocus);
	}
}
