/*
 * A tile task that, when executed, stores its list of units as the benchmark units of the model
 * reached through its owner.
 */
package feature.backtesting.data;

import java.util.List;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class BenchmarkUnitsTask extends TileModel {
   final List units;
   final PartitionUnitsUpdater owner;

   BenchmarkUnitsTask(PartitionUnitsUpdater owner, TileContext context, List units) {
      super(context);
      this.owner = owner;
      this.units = units;
   }

   @Override
   public void execute() {
      BacktestingTileModel.setBenchmarkUnits(this.owner.owner, this.units);
      // The event fires after the units are stored, so listeners read the new list.
      this.owner.owner.getEventSupport().fireEvent(BacktestingModelEvent.Type.BENCHMARK_UNITS_SET);
   }
}
