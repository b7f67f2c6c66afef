/*
 * Turns a snapshot into INVEST orders for one order spec, using createOrdersFromFill with the fill
 * state's order input, and delivers them as the fill state's result.
 */
package feature.backtesting.data;

import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;

import trader.alert.data.AlertDataException;
import trader.order.OrderSpec;

class SnapshotOrderHandler implements SnapshotHandler
{
	SnapshotOrderHandler(OrderFillState context, OrderSpec order)
	{
		this.context = context;
		this.order = order;
	}
	
	@Override
	public void onSnapshot(SnapshotData snapshot)
	{
		try
		{
			// Once the fill state is closed the snapshot is dropped. An AlertDataException raised
			// while building the orders goes to onError instead of the result.
			if (context.isClosed())
			{
				return;
			}

			context.onResult(context.createOrdersFromFill(InvestmentType.INVEST, OrderFillState.accessOrderInput(context), order, snapshot));
		}
		catch (AlertDataException e)
		{
			context.onError(e);
		}
	}
	
	final OrderSpec order;
	final OrderFillState context;
}
