package trader.common;

import jclient.MarketDataContract;

import trader.common.data.ContractReceiver;

/** Applies the source's value to each contract it is given */
class ForwardingListener implements ContractReceiver {
	final ContractSource owner;
	ForwardingListener(ContractSource owner) {
		this.owner = owner;
	}

	@Override
	public void onContract(MarketDataContract contract) {
		// The source's value is read on every call, so each contract gets the value current when
		// it arrives.
		contract.apply(ContractSource.getValue(owner));
	}
}
