package trader.option.logic;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionRequest;

import trader.common.data.DataCallback;
import trader.constrained.TickerConstraints;

/**
 * Opens the ticker within the limits of the constraints once its details are loaded.
 */
class ConstrainedTickerTask implements DataCallback {
	final OptionTraderManager owner;
	private final TickerConstraints constraints;
	private final SelectionRequest request;

	ConstrainedTickerTask(OptionTraderManager owner, TickerConstraints constraints, SelectionRequest request) {
		this.owner = owner;
		this.constraints = constraints;
		this.request = request;
	}

	@Override
	public void onData(MarketDataContract ticker) {
		constraints.open(OptionTraderManager.resolveTicker(ticker), request);
	}
}
