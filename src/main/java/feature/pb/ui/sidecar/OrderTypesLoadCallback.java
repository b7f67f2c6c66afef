/*
 * UI callback for loading rebalance data. On success or failure it stops and clears the sidecar's
 * worker, hides its info indicator, and gives the sidecar's size model the allowed order types, or
 * an empty list on failure. Failure also shows an error dialog. A cancelled flag, set through the
 * static markCancelled, turns every later result into a no-op.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingOrderType;
import feature.backtesting.data.RebalanceData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import veldaren.DialogUtils;

import jutils.ErrorLog;
import jutils.async.UiCallback;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.thread.Scheduler;

class OrderTypesLoadCallback extends UiCallback<RebalanceData> {
    /**
     * Checked at the start of each handler and again in showResults; it is never cleared once set.
     */
    private AtomicBoolean cancelled = new AtomicBoolean(false);
    final BacktestingOrderSidecar sidecar;

    OrderTypesLoadCallback(BacktestingOrderSidecar sidecar) {
        this.sidecar = sidecar;
    }

    @Override
    public void onSuccess(RebalanceData rebalanceData) {
        if (cancelled.get()) {
            return;
        }

        // After the worker is stopped and nulled, a second result for the same sidecar finds no
        // worker to stop.
        if (BacktestingOrderSidecar.getWorker(sidecar) != null) {
            BacktestingOrderSidecar.getWorker(sidecar).stop();
            BacktestingOrderSidecar.setWorker(sidecar, (Scheduler) null);
        }
        BacktestingOrderSidecar.getInfoIndicator(sidecar).setVisible(false);

        showResults(rebalanceData.getAllowedOrderTypes());
    }

    @Override
    public void onFailure(Throwable caught) {
        if (cancelled.get()) {
            return;
        }

        if (BacktestingOrderSidecar.getWorker(sidecar) != null) {
            BacktestingOrderSidecar.getWorker(sidecar).stop();
            BacktestingOrderSidecar.setWorker(sidecar, (Scheduler) null);
        }
        BacktestingOrderSidecar.getInfoIndicator(sidecar).setVisible(false);

        // Order types are emptied before the error dialog is shown.
        showResults(Collections.emptyList());
        DialogUtils.showError(ErrorLog.windowOf(sidecar), TimeTagLabels.ERROR.text() + ": " + caught.getMessage());
    }

    private void showResults(List<BacktestingOrderType> orderTypes) {
        if (cancelled.get()) {
            return;
        }

        OrderSidecarPanel.updateOrderTypesOf(BacktestingOrderSidecar.getSizeModel(sidecar), orderTypes);
    }

    /**
     * Results arriving after this call are ignored.
     */
    private void markCancelled() {
        cancelled.set(true);
    }

    static void markCancelled(OrderTypesLoadCallback callback) {
        callback.markCancelled();
    }

}
