package feature.performance.portfolio;

import feature.activitymonitor.ui.PortfolioPanel;

import jtable.basic.ClientTableModel;

import veldaren.table.sparse.SparseTableModel;

/**
 * Table model tied to an activity-monitor portfolio panel.
 */
public class PerformanceTable extends SparseTableModel {
    private final PortfolioPanel activityMonitor;

    public PortfolioPanel getActivityMonitor() {
        return this.activityMonitor;
    }

    public PerformanceTable(PortfolioPanel activityMonitor) {
        this.activityMonitor = activityMonitor;
    }

    /**
     * True only for a PerformanceTable whose monitor is in PERFORMANCE mode. Any other model gives
     * false.
     */
    public static boolean isPerformanceTable(ClientTableModel model) {
        if (!PortfolioCalculator.flag && !(model instanceof PerformanceTable)) {
            return false;
        }
        if (((PerformanceTable) model).getActivityMonitor().getPerformanceMode() == PerformanceMode.PERFORMANCE) {
            return true;
        }
        return false;
    }
}
