package portfolio;

import jclient.ClientContext;
import jclient.CustomTable;

/**
 * The table of the model setup page. The selected model decides which of the page's actions are
 * enabled.
 */
class PortfolioMainPanel$ModelSetupTable extends CustomTable {
    private static final long serialVersionUID = 1L;

    final PortfolioMainPanel panel;
    final GroupedPageModel model;

    PortfolioMainPanel$ModelSetupTable(PortfolioMainPanel panel, GroupedPageModel model) {
        super(model);
        this.panel = panel;
        this.model = model;
        model.reset();
        getSelectionModel().addListSelectionListener(event -> {
            if (!event.getValueIsAdjusting()) {
                int row = getSelectedRow();
                ClientContext selected = row >= 0 && row < model.getRows().size() ? model.getRows().get(row) : null;
                panel.updateButtonStates(selected);
            }
        });
        panel.updateButtonStates(null);
    }
}
