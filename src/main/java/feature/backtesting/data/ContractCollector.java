/*
 * A batch handler that indexes each received contract by its key into a shared map, then submits a
 * template save task on the owner's execution context.
 */
package feature.backtesting.data;

import java.util.Map;

import jclient.MarketDataContract;

import elrelin.batch.BatchHandler;

class ContractCollector implements BatchHandler {
   final Map results;
   final SnapshotManager owner;

   ContractCollector(SnapshotManager owner, Map results) {
      this.owner = owner;
      this.results = results;
   }

   @Override
   public void handle(MarketDataContract[] contracts) {
      int count = contracts.length;

      for(int i = 0; i < count; ++i) {
         MarketDataContract contract = contracts[i];
         // A later contract with the same key replaces the earlier one in the map.
         this.results.put(contract.getKey(), contract);
      }

      ExecutionManager.forContext(this.owner.context).submit(new TemplateSaveTask(this));
   }
}
