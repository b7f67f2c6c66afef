package trader.option.logic;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.data.ContractDetailsListener;
import trader.common.data.ContractListener;
import trader.common.data.DataCallback;

/**
 * Hands the ticker, once its details arrive, to the task that waits for it, on the Swing thread.
 * A failed request is logged and the task does not run.
 */
class TickerLoadedCallback implements ContractDetailsListener, ContractListener {
	final OptionTraderManager owner;
	private final DataCallback callback;

	TickerLoadedCallback(OptionTraderManager owner, DataCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onContractDetails(MarketDataContract contract) {
		ErrorLog.invokeLater(() -> callback.onData(contract));
	}

	/** The details request of the ticker answers here. */
	@Override
	public void onContract(MarketDataContract contract) {
		onContractDetails(contract);
	}

	@Override
	public void onError(String message) {
		ErrorLog.warn("Option trader: ticker details not loaded: " + message);
	}
}
