package feature.backtesting.data;

import feature.partitions.Partition;

import java.util.List;

import ixnorel.ExtraItem;
import ixnorel.MessageItem;

import jutils.ValueCallback;

import trader.common.tag.TimeTagLabels;

/**
 * Ends the creation of a model with the partition that holds it, or with the first message that
 * the partition reports.
 */
class PartitionInsertCallback implements ValueCallback<Partition> {
    final ModelCreationTask owner;

    PartitionInsertCallback(ModelCreationTask owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Partition partition) {
        List<ExtraItem> messages = partition.getExtraItems();
        if (messages == null || messages.isEmpty()) {
            ModelCreationTask.finish(owner, partition);
        } else {
            ModelCreationTask.failWith(owner, new Exception(TimeTagLabels.PARTITION_ERROR.format(
                    new String[] { ((MessageItem) messages.get(0)).getMessage() })));
        }
    }
}
