/*
 * Receives the resolved contract for a derivative request. If it is not empty, it requests
 * derivatives for the key of that contract's underlying contract ID; an empty contract is reported
 * as an error instead.
 */
package feature.derivatives;

import jclient.MarketDataContract;

import trader.common.data.ContractReceiver;

class UnderlyingCallback implements ContractReceiver {
	final DerivativesRequestHandle callback;
	final DerivativeCallback reporter;
	final DerivativeDispatcher feature;

	UnderlyingCallback(DerivativeDispatcher feature, DerivativeCallback reporter, DerivativesRequestHandle callback) {
		this.feature = feature;
		this.reporter = reporter;
		this.callback = callback;
	}

	@Override
	public void onContract(MarketDataContract contract) {
		if (!MarketDataContract.isEmpty(contract)) {
			DerivativeDispatcher.requestDerivatives(feature, InstrumentKey.fromId(contract.getUnderlyingContractId()),
					reporter, callback);
		} else {
			reporter.onError("No Underlying found");
		}
	}
}
