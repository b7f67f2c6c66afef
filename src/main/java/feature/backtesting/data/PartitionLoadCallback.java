/*
 * Receives the contracts loaded for a partition, keyed by integer id, and posts them to the
 * subscribing tile's model inside a MapSaveTile. A failed load is only logged, and nothing is
 * posted.
 */
package feature.backtesting.data;

import java.util.Map;

import jclient.MarketDataContract;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

class PartitionLoadCallback implements AsyncCallback<Map<Integer, MarketDataContract>>
{
	PartitionLoadCallback(SubscribeTile loader)
	{
		this.loader = loader;
	}

	@Override
	public void onSuccess(Map<Integer, MarketDataContract> contracts)
	{
		BacktestingTileModel.postContractsTile(loader.model, new MapSaveTile(this, loader.model, contracts));
	}

	@Override
	public void onFailure(Throwable error)
	{
		ErrorLog.error("Failed to load ecs for partition to initialize in context");
	}

	final SubscribeTile loader;
}
