/*
 * Listens for template database changes and posts a StrategyUpdateTask to the tile when the
 * changed template equals the one shown there.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.backtesting.data.BacktestingTileModel;
import feature.backtesting.data.BacktestingToolTemplate;

class TemplateChangeListener implements DatabaseListener<BacktestingToolTemplate> {
    final PortfolioBuilderTile owner;

    TemplateChangeListener(PortfolioBuilderTile owner) {
        this.owner = owner;
    }

    @Override
    public void onDatabaseChange(final DatabaseChangeEvent<BacktestingToolTemplate> evt) {
        BacktestingTileModel templateData = PortfolioBuilderTile.getTemplateDataOf(owner);

        // With ENABLED unset, a tile without template data or without a template ignores the
        // change. With ENABLED set, neither is checked.
        if (!PortfolioBuilderView.ENABLED) {
            if (templateData == null) {
                return;
            }

            templateData = PortfolioBuilderTile.getTemplateDataOf(owner);
        }

        BacktestingToolTemplate template = templateData.getTemplate();
        BacktestingToolTemplate changed = evt.getItem();

        if (!PortfolioBuilderView.ENABLED) {
            if (template == null) {
                return;
            }
        }

        // Changes to any other template are ignored.
        if (template.equals(changed)) {
            // The update runs later through owner.post rather than inside this listener call.
            owner.post(new StrategyUpdateTask(this, evt, changed));
        }
    }
}
