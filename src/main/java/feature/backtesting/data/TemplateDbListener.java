/*
 * A database listener for backtesting tool templates that forwards every change event, unchanged,
 * to the execution manager's template change handler.
 */
package feature.backtesting.data;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;

class TemplateDbListener implements DatabaseListener<BacktestingToolTemplate> {
    final ExecutionManager manager;

    TemplateDbListener(ExecutionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChange(DatabaseChangeEvent<BacktestingToolTemplate> event) {
        ExecutionManager.handleTemplateChange(this.manager, event);
    }
}
