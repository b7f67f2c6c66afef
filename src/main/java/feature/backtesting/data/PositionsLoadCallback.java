/*
 * First step in building invest orders from loaded positions. On success it merges the loaded
 * contracts with those the fill state's context already holds, then requests a snapshot for all of
 * them. It hands InvestmentSnapshotHandler this callback so the handler can reach the fill state
 * and the order spec.
 */
package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jclient.MarketDataContract;

import jutils.async.AsyncCallback;

import trader.order.OrderSpec;

class PositionsLoadCallback implements AsyncCallback<Collection<MarketDataContract>>
{
	PositionsLoadCallback(OrderFillState context, OrderSpec order)
	{
		this.context = context;
		this.order = order;
	}

	@Override
	public void onSuccess(Collection<MarketDataContract> positions)
	{
		// Both outcomes are dropped once the fill state is closed, so a late load neither requests
		// a snapshot nor reports an error.
		if (context.isClosed())
		{
			return;
		}

		// Add the positions kept by the context to the loaded ones.

		List<MarketDataContract> newPositions = new ArrayList<MarketDataContract>(positions);

		newPositions.addAll(context.getContext().getPositions());

		context.requestSnapshot(newPositions, new InvestmentSnapshotHandler(this));
	}

	@Override
	public void onFailure(Throwable t)
	{
		if (context.isClosed())
		{
			return;
		}

		context.onError(t);
	}

	final OrderSpec order;
	final OrderFillState context;
}
