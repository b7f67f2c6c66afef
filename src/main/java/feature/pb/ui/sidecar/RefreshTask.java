/*
 * Refreshes the rules panel's rule list and then its template list, as one runnable that can be
 * queued.
 */
package feature.pb.ui.sidecar;

class RefreshTask
        implements Runnable {
    final StrategyRulesPanel owner;

    RefreshTask(StrategyRulesPanel strategyRulesPanel) {
        this.owner = strategyRulesPanel;
    }

    @Override
    public void run() {
        StrategyRulesPanel.ruleListOf(this.owner)
                .refreshList();
        StrategyRulesPanel.templateListOf(this.owner)
                .refreshList();
    }
}
