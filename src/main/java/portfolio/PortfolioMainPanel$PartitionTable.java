package portfolio;

import feature.partitions.ui.PartitionPage;

import jclient.CustomTable;
import jclient.PageModel;

import obtator.trader.common.SettingsTable;

/**
 * The table of the partition page of the portfolio window.
 */
class PortfolioMainPanel$PartitionTable extends CustomTable implements SettingsTable {
    private static final long serialVersionUID = 1L;

    final PortfolioMainPanel panel;

    PortfolioMainPanel$PartitionTable(PortfolioMainPanel panel, PageModel model, PartitionPage page) {
        super(model);
        this.panel = panel;
        page.setComponent(this);
    }
}
