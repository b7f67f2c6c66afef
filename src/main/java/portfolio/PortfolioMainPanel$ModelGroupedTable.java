package portfolio;

import jclient.CustomTable;

import obtator.trader.common.SettingsTable;

/**
 * The table of a grouped page of the portfolio window: the positions grouped by model or by money
 * manager. Selecting a row in it takes the selection from the other pages' tables.
 */
class PortfolioMainPanel$ModelGroupedTable extends CustomTable implements SettingsTable {
    private static final long serialVersionUID = 1L;

    final PortfolioMainPanel panel;

    PortfolioMainPanel$ModelGroupedTable(PortfolioMainPanel panel, GroupedPageModel model) {
        super(model);
        this.panel = panel;
        getSelectionModel().addListSelectionListener(event -> {
            if (!event.getValueIsAdjusting() && getSelectedRow() >= 0) {
                panel.refreshTickerSelection();
            }
        });
    }
}
