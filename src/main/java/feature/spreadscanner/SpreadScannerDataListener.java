package feature.spreadscanner;

import jclient.Contract2;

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
	public void onContractReceived(Contract2 contract) {
		// The received contract replaces the one in the owner's data model.
		window.getOwner().getDataModel().setContract(contract);
	}

}
