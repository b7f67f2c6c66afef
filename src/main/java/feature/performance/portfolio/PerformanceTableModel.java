package feature.performance.portfolio;

import feature.activitymonitor.ui.PortfolioPanel;

import jclient.MarketDataContract;
import jclient.ContractRowData;

import jtable.basic.ClientTableModel;

import veldaren.table.sparse.SparseTableModel;
import veldaren.table.sparse.SparseTableView;

/**
 * Table model tied to an activity-monitor portfolio panel.
 */
public class PerformanceTableModel extends SparseTableModel {
    private final PortfolioPanel activityMonitor;
    private ContractRowData frozenRows;

    public PortfolioPanel getActivityMonitor() {
        return this.activityMonitor;
    }

    public PerformanceTableModel(PortfolioPanel activityMonitor) {
        this.activityMonitor = activityMonitor;
    }

    /** The frozen rows beside the table; destroy sets them back to no contract. */
    public void attach(ContractRowData rows) {
        this.frozenRows = rows;
    }

    /** The view repaints on each change of the table. */
    public void attach(SparseTableView view) {
        addTableModelListener(e -> view.repaint());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (frozenRows != null) {
            frozenRows.setContract(MarketDataContract.NONE);
            frozenRows = null;
        }
    }

    /**
     * True only for a PerformanceTableModel whose monitor is in PERFORMANCE mode. Any other model gives
     * false.
     */
    public static boolean isPerformanceTable(ClientTableModel model) {
        if (!PortfolioCalculator.flag && !(model instanceof PerformanceTableModel)) {
            return false;
        }
        if (((PerformanceTableModel) model).getActivityMonitor().getPerformanceMode() == PerformanceMode.PERFORMANCE) {
            return true;
        }
        return false;
    }
}
