/*
 * Last step of the positions load chain: it turns the snapshot into INVEST orders for the
 * callback's order spec and hands them to the callback's fill state as its result.
 */
package feature.backtesting.data;

import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;

import trader.alert.data.AlertDataException;

class InvestmentSnapshotHandler implements SnapshotHandler
{
	InvestmentSnapshotHandler(PositionsLoadCallback parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onSnapshot(SnapshotData snapshot)
	{
		try
		{
			// A fill state that has been closed since the request gets neither a result nor an
			// error.
			if (parent.context.isClosed())
			{
				return;
			}

			parent.context.onResult(parent.context.createOrders(InvestmentType.INVEST, OrderFillState.accessOrderInput(parent.context), parent.order, snapshot));
		}
		catch (AlertDataException e)
		{
			// A failure to build the orders goes to the same fill state's error path instead of
			// its result.
			parent.context.onError(e);
		}
	}
	
	final PositionsLoadCallback parent;
}
