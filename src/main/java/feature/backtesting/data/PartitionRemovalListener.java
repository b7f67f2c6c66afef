/*
 * Callback run with a partition chosen for deletion: it refuses while the partition is referenced,
 * otherwise removes it from the default registry and announces the deletion.
 */
package feature.backtesting.data;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.partitions.Partition;

import java.util.List;

import ixnorel.Reference;

import jutils.ValueCallback;

import trader.common.tag.TimeTagLabels;

// 作为账户分区删除监听器
class PartitionRemovalListener implements ValueCallback<Partition> {
    final PartitionContext owner;

    PartitionRemovalListener(final PartitionContext registry) {
        this.owner = registry;
    }

    @Override
    public void accept(final Partition partition) {
        final List<Reference> ressss = partition.getReferences();
        // 分区仍被引用时只提示错误, 不删除
        if (ressss != null && !ressss.isEmpty()) {
            PartitionContext.showError(owner,
                TimeTagLabels.PARTITION_DELETE_FAILED.format(new String[]{ressss.get(0).getName()}));
            return;
        }
        final AccountPartitionRegistry accountPartitionRegistry = PartitionStore.getRegistries(owner.store).getDefault();
        // 从列表中移除当前分区
        accountPartitionRegistry.removePartition(partition);
        // After removal the context is told first, then a DELETE event carrying the context's
        // partition key and the context as source fires on the store.
        PartitionContext.onPartitionDeleted(owner, partition);
        PartitionStore.fireChange(owner.store, new DatabaseChangeEvent(AbstractDatabase.ChangeStateType.DELETE,
            PartitionContext.getPartitionKey(owner),
            owner));
    }
}
