package feature.probabilitylab.positions;

import feature.activitymonitor.ui.PortfolioPanel;

import jcolumn.TagProvider;

/**
 * Gives the rows of a lab's positions view to the columns that show them.
 */
class PositionTagProvider implements TagProvider {
    final PortfolioPanel view;

    PositionTagProvider(PortfolioPanel view) {
        this.view = view;
    }
}
