package feature.derivatives;

import java.util.Map;

import jfix.InstrumentDetails;

/**
 * Sends the request for the instrument type of an entry.
 */
class StatusUpdateTask implements Runnable {
	final Map.Entry entry;
	final DerivativeLoader owner;

	StatusUpdateTask(DerivativeLoader owner, Map.Entry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public void run() {
		// The entry key must be an InstrumentDetails. The entry value is not used.
		DerivativeLoader.sendRequestFor(owner, (InstrumentDetails) entry.getKey());
	}

}
