/*
 * Validates a strategy by registering a positions-load callback when both the positions and the
 * partition data are present; otherwise it reports a no-strategy-data error.
 */
package feature.backtesting.data;

import trader.common.tag.TimeTagLabels;

public class StrategyValidator extends ValidatorBase {
   public StrategyValidator(CompositionWeights weights) {
      super(weights);
   }

   @Override
   protected void validate() {
      StrategyPositions positions = this.getPositions();
      PartitionData partitionData = this.getPartitionData();
      if (positions != null && partitionData != null) {
         StrategyPositionsLoadCallback callback = new StrategyPositionsLoadCallback(this, positions);
         this.addCallback(callback);
      } else {
         this.reportError(TimeTagLabels.NO_STRATEGY_DATA.text());
      }

   }
}
