/*
 * Shows an information dialog saying the partition was saved, with the model's title filled in,
 * over the owner window of the sidecar's host.
 */
package feature.pb.ui.sidecar;

import veldaren.MessageDialogs;

class ErrorMessageTask
        implements Runnable {
    final PartitionSaveCallback owner;

    ErrorMessageTask(PartitionSaveCallback partitionSaveCallback) {
        this.owner = partitionSaveCallback;
    }

    @Override
    public void run() {
        // Walks from the save callback to its divest check, then to that check's task and panel,
        // to reach both the sidecar and the model.
        MessageDialogs.showInfo(BacktestingOrderSidecar.getHost(this.owner.owner.task.panel.sidecar)
                .getOwner(), trader.common.tag.TimeTagLabels.PARTITION_SAVED_MESSAGE.format(new String[] { this.owner.owner.task.panel.model.getTitle()}));
    }
}
