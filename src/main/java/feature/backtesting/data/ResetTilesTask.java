/*
 * A tile task that reloads the backtesting model in a fixed order: first its data, then the
 * account partition subscriptions, then the template, and last the restored state.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class ResetTilesTask extends TileModel
{
	final BacktestingTileModel manager;
	
	ResetTilesTask(BacktestingTileModel manager, TileContext ctx)
	{
		super(ctx);
		
		this.manager = manager;
	}
	
	@Override
	public void execute()
	{
		BacktestingTileModel.invokeLoadData(manager);
		BacktestingTileModel.invokeSubscribeAccountPartitions(manager);
		BacktestingTileModel.invokeLoadTemplate(manager);
		BacktestingTileModel.invokeRestoreState(manager);
	}
}
