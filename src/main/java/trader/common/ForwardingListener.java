package trader.common;

import jclient.Contract2;

import trader.common.data.ContractReceiver;

/** Applies the source's value to each contract it is given */
class ForwardingListener implements ContractReceiver {
	final ContractSource owner;
	ForwardingListener(ContractSource owner) {
		this.owner = owner;
	}

	@Override
	public void onContract(Contract2 contract) {
		// The source's value is read on every call, so each contract gets the value current when
		// it arrives.
		contract.apply(ContractSource.getValue(owner));
	}
}
