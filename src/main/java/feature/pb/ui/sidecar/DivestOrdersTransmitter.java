/*
 * Given a Runnable, gathers the portfolio model's primary orders and then its secondary orders
 * into a map keyed by partition info. It then starts an AsyncOperation, titled "Transmitting
 * divest orders", on the host's owner window. A LoadConfigTask does the work with that map, and a
 * ScanCallback holding the runnable handles the operation's end.
 */
package feature.pb.ui.sidecar;

import feature.partitions.Partition;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.PortfolioModel;
import feature.backtesting.data.RebalanceData;
import feature.backtesting.data.OrderBuildResult;
import feature.pb.data.order.OrderItem;
import jalrotor.models.Callback;
import veldaren.async.AsyncOperation;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class DivestOrdersTransmitter implements Callback<Runnable> {
    final PortfolioModel model;
    final OrdersSnapshot snapshot;
    final Partition partition;
    final RebalanceData rebalanceData;
    final boolean partial;
    final BacktestingToolTemplate template;
    final BacktestingOrderSidecar sidecar;
    /** The sidecar, under the names that the transfer callbacks and the scan callback read. */
    final BacktestingOrderSidecar owner;
    final BacktestingOrderSidecar tool;
    /** The model's orders, whose report the scan callback shows. */
    final OrderBuildResult result;
    /** The orders by the partition leg that each makes, once execute has gathered them. */
    Map options;

    /**
     * sidecar, owner and tool all hold the same sidecar; result is read from the model once, here,
     * while execute reads the model's result afresh.
     */
    DivestOrdersTransmitter(BacktestingOrderSidecar backtestingOrderSidecar, PortfolioModel portfolioModel, OrdersSnapshot ordersSnapshot, Partition partition, RebalanceData rebalanceData, boolean z, BacktestingToolTemplate backtestingToolTemplate) {
        this.sidecar = backtestingOrderSidecar;
        this.model = portfolioModel;
        this.snapshot = ordersSnapshot;
        this.partition = partition;
        this.rebalanceData = rebalanceData;
        this.partial = z;
        this.template = backtestingToolTemplate;
        this.owner = backtestingOrderSidecar;
        this.tool = backtestingOrderSidecar;
        this.result = portfolioModel.getResult();
    }

    @Override
    public void execute(Runnable runnable) {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        // Orders sharing a partition key collapse: the later order wins but keeps the first one's
        // place, so a secondary order replaces a primary order for the same leg.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = this.model.getResult().getOrderSet().getPrimaryOrders().iterator();
        while (true) {
            if (it.hasNext()) {
                OrderItem orderItem = (OrderItem) it.next();
                linkedHashMap.put(BacktestingOrderSidecar.getPartitionInfo(orderItem.getOrder()), orderItem.getOrder());
                // With layoutSuppressed set, each loop stops after one order. The second loop then
                // still walks the primary iterator, so at most two primary orders and no secondary
                // ones are gathered.
                if (z) {
                    break;
                }
                continue;
            }
            it = this.model.getResult().getOrderSet().getSecondaryOrders().iterator();
            break;
        }
        while (it.hasNext()) {
            OrderItem orderItem = (OrderItem) it.next();
            linkedHashMap.put(BacktestingOrderSidecar.getPartitionInfo(orderItem.getOrder()), orderItem.getOrder());
            if (z) {
                break;
            }
        }
        // Stored before the task starts, so the callbacks that read options see the gathered map.
        this.options = linkedHashMap;
        ScanCallback scanCallback = new ScanCallback(this, runnable);
        LoadConfigTask loadConfigTask = new LoadConfigTask(this, linkedHashMap);
        AsyncOperation asyncOperation = new AsyncOperation(BacktestingOrderSidecar.getHost(this.sidecar).getOwner(), "Transmitting divest orders", loadConfigTask, scanCallback);
        // The progress message is shown while the operation runs.
        asyncOperation.setMessageVisible(true);
        asyncOperation.start();
    }
}
