package portfolio;

import jclient.CustomTable;

/**
 * The table of the investment or reallocation page: the orders prepared for the model.
 */
class PortfolioMainPanel$ModelSupportTable extends CustomTable {
    private static final long serialVersionUID = 1L;

    final OrderPanelHolder model;

    PortfolioMainPanel$ModelSupportTable(OrderPanelHolder model) {
        super(model);
        this.model = model;
    }
}
