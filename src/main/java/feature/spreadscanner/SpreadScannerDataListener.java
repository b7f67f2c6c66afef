/*
 * Stores a received contract in the owning context's data model; a failed request is ignored, so
 * the model keeps the contract it had.
 */
package feature.spreadscanner;

import jclient.MarketDataContract;

import trader.common.data.ContractRequestListener;

class SpreadScannerDataListener implements ContractRequestListener {

	final SpreadScannerWindow window;

	SpreadScannerDataListener(SpreadScannerWindow window) {
		this.window = window;
	}

	@Override
	public void onRequestFailed(String err) {
	}

	@Override
	public void onContractReceived(MarketDataContract contract) {
		window.getOwner().getDataModel().setContract(contract);
	}

}
