package trader.common;

import jclient.MarketDataContract;

import trader.common.data.ContractReceiver;

/**
 * Applies one value to each contract that it is told about.
 */
class ContractSource {
	private final Object value;

	ContractSource(Object value) {
		this.value = value;
	}

	/** The listener that applies the value to each contract it receives. */
	ContractReceiver listener() {
		return new ForwardingListener(this);
	}

	static Object getValue(ContractSource source) {
		return source.value;
	}
}
