package trader.option.logic;

import jclient.Contract2;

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
	public void onData(Contract2 ticker) {
		constraints.open(OptionTraderManager.resolveTicker(ticker), request);
	}
}
