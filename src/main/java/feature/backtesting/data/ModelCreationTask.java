/*
 * Creates an investment model for a partition as a chain of asynchronous steps and updates the
 * progress status at each one. It loads the template's next sync date, builds the model's
 * parameter map, and then asks the partition context to create the model. The static helpers let
 * the date and insert callbacks resume the chain, completing the task with the created partition
 * or failing it with the error.
 */
package feature.backtesting.data;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;

import jutils.async.ProgressTask;

import trader.common.tag.TimeTagLabels;

class ModelCreationTask extends ProgressTask<Partition, String> {
   private final Partition partition;
   private final String modelName;
   private final String modelId;
   private final BacktestingToolTemplate template;
   final PartitionTemplateStore owner;

   public ModelCreationTask(PartitionTemplateStore owner, Partition partition, String modelName, String modelId, BacktestingToolTemplate template) {
      this.owner = owner;
      this.partition = partition;
      this.modelName = modelName;
      this.modelId = modelId;
      this.template = template;
   }

   @Override
   protected void execute() {
      this.begin();
   }

   private void begin() {
      this.setStatus(TimeTagLabels.LOADING_SYNC_DATE.text());
      BacktestingToolDataManager manager = BacktestingToolDataManager.getInstance();
      // The chain continues only when DateCallback calls back into continueWithDate.
      manager.loadSyncDate(this.template, null, new DateCallback(this));
   }

   private void buildParams(Date nextSyncDate) {
      this.setStatus(TimeTagLabels.PREPARING_MODEL.text());
      HashMap params = new HashMap();
      // Each use of the shared formatter is synchronized on the formatter itself, so concurrent
      // tasks never format with the same instance at the same time.
      synchronized(PartitionTemplateStore.getCreationDateFormat()) {
         params.put("InvestmentModelCreationDate", PartitionTemplateStore.getCreationDateFormat().format(new Date()));
      }

      // Without a next sync date, the key is left out of the map instead of being stored empty.
      if (nextSyncDate != null) {
         synchronized(PartitionTemplateStore.getSyncDateFormat()) {
            params.put("InvestmentModelNextSyncDate", PartitionTemplateStore.getSyncDateFormat().format(nextSyncDate));
         }
      }

      String rule = BacktestingToolTemplate.toCreationRule(this.template);
      params.put("InvestmentModelCreationRule", rule);
      this.submit(params);
   }

   private void submit(Map<String, String> params) {
      this.setStatus(TimeTagLabels.SAVING_MODEL.text());
      PartitionContext context = PartitionContext.getInstance();
      // The insert callback ends the task through finish or failWith.
      context.createModel(this.partition, this.modelName, this.modelId, params, new PartitionInsertCallback(this));
   }

   static void continueWithDate(ModelCreationTask task, Date nextSyncDate) {
      task.buildParams(nextSyncDate);
   }

   static void finish(ModelCreationTask task, Partition partition) {
      task.complete(partition);
   }

   static void failWith(ModelCreationTask task, Throwable error) {
      task.fail(error);
   }
}
