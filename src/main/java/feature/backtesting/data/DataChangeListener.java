/*
 * Feeds each contract from a contract source into the backtesting model by id and exchange. An
 * error for a benchmark becomes a BenchmarkUnitsErrorTile posted to the model.
 */
package feature.backtesting.data;

import jclient.MarketDataContract;

import trader.common.data.ContractListener;

class DataChangeListener implements ContractListener
{
	DataChangeListener(BacktestingTileModel manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void onContract(MarketDataContract ec)
	{
		// Each contract is passed to the model by id with its exchange.
		BacktestingTileModel.invokeAddHandler(manager, ec.getId(), ec.getExchange());
	}
	
	@Override
	public void onError(String benchmarkName)
	{
		BacktestingTileModel.postBenchmarkErrorTile(manager, new BenchmarkUnitsErrorTile(this, manager, benchmarkName));
	}

	final BacktestingTileModel manager;
}
