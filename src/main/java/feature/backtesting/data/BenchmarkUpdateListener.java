/*
 * Receives a partition after a benchmark update for the owning ModelUpdateTask. A partition with
 * no extra items gets the task's template, is passed back to the task and triggers an UPDATE
 * change event. Otherwise, the first extra item's name is reported as a field error instead.
 */
package feature.backtesting.data;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.partitions.Partition;

import ixnorel.NamedItem;

import jutils.ValueCallback;

import trader.common.tag.TimeTagLabels;

import java.util.List;

class BenchmarkUpdateListener implements ValueCallback<Partition> {
    final ModelUpdateTask owner;
    
    BenchmarkUpdateListener(ModelUpdateTask owner){
        this.owner = owner;
    }
    
    @Override
    public void accept(Partition  partition) {
        List<? extends NamedItem> invalidFields = partition.getExtraItems();
        if (invalidFields==null || invalidFields.isEmpty()) {
            partition.setToolTemplate(ModelUpdateTask.getTemplate(owner));
            ModelUpdateTask.notifyObject(owner, partition);
            // The event is fired on the task's owner, with the task as its source.
            PartitionTemplateStore.fireChange(owner.owner, new DatabaseChangeEvent(AbstractDatabase.ChangeStateType.UPDATE, ModelUpdateTask.getTemplate(owner), owner));
        } else {
            // Only the first extra item is named, even when several are present.
            ModelUpdateTask.notifyText(owner, TimeTagLabels.FIELD_ERROR_MESSAGE.format(new String[] { invalidFields.get(0).getName() }));
        }
    }
    
}
