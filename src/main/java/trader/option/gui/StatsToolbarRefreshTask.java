/*
 * Runnable scheduled by OptionStatsPanel.addContract. With OptionChainTable.flowFlag clear it does
 * nothing while the stats toolbar is collapsed, and otherwise collapses the toolbar and then
 * expands it again.
 */
package trader.option.gui;

import feature.ui.StatsToolbar;

class StatsToolbarRefreshTask implements Runnable {
    final OptionStatsPanel panel;

    StatsToolbarRefreshTask(OptionStatsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        StatsToolbar toolbar = OptionStatsPanel.accessToolbar(this.panel);
        if (!OptionChainTable.flowFlag) {
            if (!toolbar.isExpanded()) {
                return;
            }
            // Collapse and expand again so the content is laid out anew.
            OptionStatsPanel.accessToolbar(this.panel).setExpanded(false);
            toolbar = OptionStatsPanel.accessToolbar(this.panel);
        }
        // On the flowFlag-clear path only an expanded toolbar gets here, so the toolbar always
        // ends expanded.
        toolbar.setExpanded(true);
    }
}
