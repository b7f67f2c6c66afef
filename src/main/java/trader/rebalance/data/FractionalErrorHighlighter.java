/*
 * A popup error for a fractional contract quantity. Its message is one of two localized strings,
 * chosen by whether the advisor settings are in model mode. focusTarget selects the offending
 * portfolio row and then its quantity cell in the table.
 */
package trader.rebalance.data;

import jclient.AppContext;

import ji18n.Language;

import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;
import trader.rebalance.portfolio.PortfolioRow;
import trader.rebalance.portfolio.PortfolioTable;

public class FractionalErrorHighlighter extends PopupException {
    private final PortfolioRow portfolio;
    public PortfolioRow getPortfolio() {
        return portfolio;
    }

    public FractionalErrorHighlighter(PortfolioRow portfolio, PortfolioTable portfolioTable) {
        super(Language.getString(AppContext.getInstance().getAdvisorSettings().isModelMode() ? "Fractional_contract_error_model" : "Fractional_contract_error"), portfolioTable);
        this.portfolio = portfolio;
    }

    @Override
    protected void focusTarget() {
        // The table was given to the superclass constructor as its data object.
        PortfolioTable table = (PortfolioTable)getData();
        int row = table.setSelected(portfolio);
        int columnIndex = table.getColumnModel().getColumnIndex(TimeTagLabels.QUANTITY.getKey());
        // If either lookup returns -1, the cell selection is left untouched.
        if (row == -1 || columnIndex == -1) {
            return;
        }
        // The column index comes from the column model, so it is already a view index.
        table.selectCell(row, columnIndex);
    }
}
