/*
 * Handles the per-currency result map of a money transfer. Each entry whose value has text is
 * treated as a failure: it is logged with the currency and the partition's long display name, and
 * it sets the running flag of the owning load task to true. After the map has been processed, the
 * divest check is told the transfer is complete. A failed call instead passes the throwable to the
 * load task.
 */
package feature.pb.ui.sidecar;

import feature.partitions.PortfolioPartitionScope;

import java.util.Map;

class MoneyTransferCallback
implements jutils.async.AsyncCallback<Map<String, String>> {
    final PositionTransferRunnable owner;

    MoneyTransferCallback(PositionTransferRunnable moneyTransferTask) {
        this.owner = moneyTransferTask;
    }

    @Override
    public void onSuccess(Map<String, String> map) {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        jutils.ErrorLog.logInfo("Money transfer completed");
        // Keys are currencies and values are error texts. For example, an entry USD with an empty
        // value logs nothing, while USD with "rejected" logs one error that names USD.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (suppressed) {
                return;
            }
            String temp = entry.getValue();
            if (!suppressed) {
                if (jutils.ErrorLog.hasText(temp)) {
                    temp = "Failed to transfer cash of " + entry.getKey() + " currency from/to model " + BacktestingOrderSidecar.getSidecarDataOf(this.owner.parent.divestCheck.task.panel.sidecar).getPartition().getDisplayNameOfType(PortfolioPartitionScope.DisplayNameType.LONG_DESCRIPTION) + ": " + entry.getValue();
                    jutils.ErrorLog.logError(temp);
                    // The flag stays set once any currency fails, and later successful entries do
                    // not reset it.
                    LoadConfigTask.getRunning(this.owner.parent.divestCheck.task).set(true);
                }
            } else {
                jutils.ErrorLog.logError(temp);
                LoadConfigTask.getRunning(this.owner.parent.divestCheck.task).set(true);
            }
            if (suppressed) {
                break;
            }
        }
        // This runs after all entries are processed, so completion is signalled even when some
        // currencies failed.
        DivestOrderCheck.onTransferComplete(this.owner.parent.divestCheck);
    }

    @Override
    public void onFailure(Throwable throwable) {
        LoadConfigTask.passError(this.owner.parent.divestCheck.task, throwable);
    }
}
