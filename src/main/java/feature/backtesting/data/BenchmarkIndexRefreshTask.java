/*
 * A tile task that installs a benchmark index on the backtesting model and refreshes it. The steps
 * run in order: the index is set, then updated through the model's getter, then benchmark units
 * are rebuilt through the model's event listener.
 */
package feature.backtesting.data;

import feature.benchmarker.index.BenchmarkerIndex;
import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class BenchmarkIndexRefreshTask extends TileModel
{
	final BenchmarkerIndex index;
	final BenchmarkIndexListener context;

	BenchmarkIndexRefreshTask(BenchmarkIndexListener context, TileContext ctx, BenchmarkerIndex idx)
	{
		super(ctx);
		this.index = idx;
		this.context = context;
	}

	@Override
	public void execute()
	{
		BacktestingTileModel.setBenchmarkIndex(context.owner.model, index);
		BacktestingTileModel.getBenchmarkIndexOf(context.owner.model).update();
		PartitionUnitsUpdater.invokeBuildBenchmarkUnits(BacktestingTileModel.getEventListenerOf(context.owner.model));
	}
}
