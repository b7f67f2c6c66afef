/*
 * Handles the partition returned for a ModelSyncTask. In mode 0, if the partition carries extra
 * items, the first one's message is reported as a partition error; otherwise the task is told it
 * succeeded and PartitionTemplateStore is notified of an UPDATE for the task's template. In any
 * other mode the first extra item is reported as an error.
 */
package feature.backtesting.data;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.partitions.Partition;
import ixnorel.MessageItem;
import jutils.ValueCallback;
import trader.common.tag.TimeTagLabels;

import java.util.List;

class PartitionResultHandler implements ValueCallback<Partition> {
    /**
     * The task whose outcome is reported; that task's own owner receives the change notification.
     */
    final ModelSyncTask owner;

    PartitionResultHandler(final ModelSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final Partition result) {
        final int mode = BacktestingToolTemplate.flowMode;
        final List errorLogs = result.getExtraItems();
        if (mode == 0) {
            if (errorLogs != null && !errorLogs.isEmpty()) {
                ModelSyncTask.onMessage(this.owner, TimeTagLabels.PARTITION_ERROR.format(new String[]{((MessageItem) errorLogs.get(0)).getMessage()}));
                return;
            }
            ModelSyncTask.onSuccess(this.owner, Boolean.TRUE);
            PartitionTemplateStore.notifyChange(this.owner.owner, new DatabaseChangeEvent(AbstractDatabase.ChangeStateType.UPDATE, ModelSyncTask.getTemplate(this.owner), this.owner));
            return;
        }
        ModelSyncTask.onMessage(this.owner, TimeTagLabels.PARTITION_ERROR.format(new String[]{((MessageItem) errorLogs.get(0)).getMessage()}));
    }
}
