/*
 * Refreshes the strategy rules panel on every change to stored templates; the event's contents are
 * not read.
 */
package feature.pb.ui.sidecar;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.backtesting.data.BacktestingToolTemplate;

class TemplateListener implements DatabaseListener<BacktestingToolTemplate> {
    final StrategyRulesPanel panel;

    TemplateListener(StrategyRulesPanel strategyRulesPanel) {
        this.panel = strategyRulesPanel;
    }

    @Override
    public void onTemplateChanged(DatabaseChangeEvent<BacktestingToolTemplate> databaseChangeEvent) {
        StrategyRulesPanel.refresh(this.panel);
    }
}
