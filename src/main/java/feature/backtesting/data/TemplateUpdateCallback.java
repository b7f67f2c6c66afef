/*
 * Handles the result of updating a partition template. When there are no extra items, it reports
 * success, converts the partition back into a template, and notifies the store of an UPDATE
 * change.
 */
package feature.backtesting.data;

import feature.common.db.AbstractDatabase.ChangeStateType;
import feature.common.db.DatabaseChangeEvent;
import feature.partitions.Partition;

import ixnorel.ResultMessage;

import jutils.ValueCallback;
import jutils.async.ResultCallback;

import trader.alert.data.DataException;

class TemplateUpdateCallback implements ValueCallback<Partition> {
   final ResultCallback callback;
   final PartitionTemplateStore owner;

   TemplateUpdateCallback(PartitionTemplateStore owner, ResultCallback callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void accept(Partition partition) {
      if (partition.getExtraItems().isEmpty()) {
         // Success is reported before the conversion, so a DataException from the conversion
         // reaches the same callback through onError after the true result.
         this.callback.onResult(true);

         try {
            BacktestingToolTemplate template = PartitionTemplateStore.toTemplate(partition);
            PartitionTemplateStore.notifyChange(this.owner, new DatabaseChangeEvent(ChangeStateType.UPDATE, template, this));
         } catch (DataException e) {
            this.callback.onError(e);
         }
      } else {
         // the first item's message becomes the failure
         this.callback.onError(new Throwable(((ResultMessage)partition.getExtraItems().get(0)).getMessage()));
      }

   }
}
