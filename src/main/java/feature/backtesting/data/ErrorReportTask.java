/*
 * A tile task that reports a benchmark index failure by storing the error's message as the model's
 * benchmark name and then firing BENCHMARK_UNITS_ERROR.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class ErrorReportTask extends TileModel
{
	final Throwable error;
	final BenchmarkIndexListener context;

	ErrorReportTask(BenchmarkIndexListener context, TileContext ctx, Throwable error)
	{
		super(ctx);

		this.error = error;
		this.context = context;
	}

	@Override
	public void execute()
	{
		// Throwable.getMessage can return null, and in that case null is what gets stored as the
		// name.
		BacktestingTileModel.setBenchmarkName(context.owner.model, error.getMessage());
		context.owner.model.getEventSupport().fireEvent(BacktestingModelEvent.Type.BENCHMARK_UNITS_ERROR);
	}
}
