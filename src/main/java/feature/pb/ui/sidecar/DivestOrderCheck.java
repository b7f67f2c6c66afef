/*
 * Runs inside a LoadConfigTask. It copies the current result's allocations, then fetches positions
 * for the owner's partition and the order legs in the task's options, and hands both to a
 * PositionTransferCallback. When the transfers end, runChecks decides how the task finishes. Every
 * path reports TRUE to the task at once, except one: partial transmission with global rebalance
 * errors, which first asks the settings holder to apply the template.
 */
package feature.pb.ui.sidecar;

import feature.partitions.PartitionContext;
import feature.backtesting.data.BacktestingToolDataManager;
import jutils.async.AsyncTask;

import java.util.LinkedHashMap;

class DivestOrderCheck implements Runnable {
    /**
     * The task whose owner, options and running flag the checks read.
     */
    final LoadConfigTask task;
    /** The same task, under the name that the transfer callbacks read. */
    final LoadConfigTask loadTask;
    /** The same task, under the name that the failed save's message reads. */
    final LoadConfigTask source;

    DivestOrderCheck(LoadConfigTask loadConfigTask) {
        this.task = loadConfigTask;
        this.loadTask = loadConfigTask;
        this.source = loadConfigTask;
    }

    @Override
    public void run() {
        // The copy into a LinkedHashMap keeps the allocations' order and gives the callback its
        // own map.
        LinkedHashMap linkedHashMap = new LinkedHashMap(BacktestingOrderSidecar.getSidecarDataOf(this.task.owner.sidecar).getResult().getAllocations());
        PartitionContext.getInstance().fetchPositions(this.task.owner.partition, this.task.options.keySet(), new PositionTransferCallback(this, linkedHashMap));
    }

    /**
     * The task is finished with TRUE at once when layoutSuppressed is set, when the task's running
     * flag is set, when there are no global errors, or when the transmission is not partial. Only
     * partial transmission with global errors goes on to requestApply, whose String and save
     * callbacks carry the outcome.
     */
    private void runChecks() {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        if (!z && !LoadConfigTask.getRunning(this.task).get()) {
            if (this.task.owner.rebalanceData.hasGlobalErrorsFlag()) {
                if (!this.task.owner.partial) {
                    LoadConfigTask.notifyResult(this.task, Boolean.TRUE);
                    return;
                }
                AsyncTask asyncTask = BacktestingToolDataManager.getInstance().getSettingsHolder().requestApply(this.task.owner.template, BacktestingOrderSidecar.getHost(this.task.owner.sidecar).getOwner());
                asyncTask.getPromise().addListener(new StringCallback(this));
                asyncTask.addCallback(new PartitionSaveCallback(this));
                return;
            }
            LoadConfigTask.notifyResult(this.task, Boolean.TRUE);
            return;
        }
        LoadConfigTask.notifyResult(this.task, Boolean.TRUE);
    }

    /**
     * Gives the other classes in the package a way to reach the private check.
     */
    static void runChecks(DivestOrderCheck divestOrderCheck) {
        divestOrderCheck.runChecks();
    }

    /** The cash is transferred: the checks after the transfers run. */
    static void onTransferComplete(DivestOrderCheck divestOrderCheck) {
        divestOrderCheck.runChecks();
    }
}
