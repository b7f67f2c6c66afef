package trader.option.logic;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionRequest;

import jutils.ErrorLog;

import trader.common.data.DataCallback;
import trader.tab.TabPlacement;

/**
 * Opens the option trader for the ticker once its details are loaded.
 */
class TickerOpenTask implements DataCallback {
	final OptionTraderManager owner;
	private final TabPlacement position;
	private final SelectionRequest request;

	TickerOpenTask(OptionTraderManager owner, TabPlacement position, SelectionRequest request) {
		this.owner = owner;
		this.position = position;
		this.request = request;
	}

	@Override
	public void onData(MarketDataContract ticker) {
		MarketDataContract resolved = OptionTraderManager.resolveTicker(ticker);
		OptionTraderManager.showOptionTrader(owner, ErrorLog.toList(new MarketDataContract[] { resolved }), position, request);
	}
}
