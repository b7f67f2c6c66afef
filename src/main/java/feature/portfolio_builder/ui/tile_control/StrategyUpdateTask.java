/*
 * Applies a template database change to the tile when run. A DELETE replaces the tile's rule
 * content with an empty StrategyRuleContent, and any other change type rebuilds the content from
 * the changed template.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.portfoliobuilder.ui.StrategyRuleContent;

class StrategyUpdateTask implements Runnable {
    private final TemplateChangeListener owner;
    private final DatabaseChangeEvent<BacktestingToolTemplate> evt;
    private final BacktestingToolTemplate template;

    StrategyUpdateTask(TemplateChangeListener owner, DatabaseChangeEvent<BacktestingToolTemplate> evt, BacktestingToolTemplate template) {
        this.owner = owner;
        this.evt = evt;
        this.template = template;
    }

    @Override
    public void run() {
        // The template here is the event's item, captured when TemplateChangeListener posted this
        // task.
        PortfolioBuilderTile.forwardRuleContent(owner.owner, evt.getChangeType() == AbstractDatabase.ChangeStateType.DELETE
                ? new StrategyRuleContent()
                : new StrategyRuleContent(template));
    }
}
