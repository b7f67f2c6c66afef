/*
 * A tile task that replaces the model's data state with composition weights built from its current
 * mode and backtesting session, then fires ALLOCATIONS_SET.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class AllocationsSetTask extends TileModel
{
	final BacktestingTileModel manager;
	
	AllocationsSetTask(BacktestingTileModel manager, TileContext ctx)
	{
		super(ctx);
		
		this.manager = manager;
	}
	
	@Override
	public void execute()
	{
		BacktestingTileModel.setDataState(manager, new CompositionWeights(BacktestingTileModel.getModeOf(manager), BacktestingTileModel.getBacktestingSessionOf(manager)));
	
		// The event is fired only after the new state is in place, so listeners read the new
		// weights.
		manager.getEventSupport().fireEvent(BacktestingModelEvent.Type.ALLOCATIONS_SET);
	}
}
