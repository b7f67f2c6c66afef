/*
 * Runnable that subscribes the owner's key to tick-request events on the client's event bus, then
 * dispatches the request under the client's id.
 */
package jfix;

import generictick.TickEvents;
import generictick.TickRequest;

class ContractRequestTask implements Runnable {

	final RequestOwner owner;
	
	final TickRequest request;
		
	ContractRequestTask(RequestOwner owner, TickRequest request) {
		this.owner = owner;
		this.request = request;
	}
	
	@Override
	public void run() {
		// only the first run may subscribe and send the request
		if (!BaseSpec.ALTERNATE) {
			// In alternate mode this guard is skipped, so every run subscribes and dispatches
			// again.
			if (!owner.started.compareAndSet(false, true))
				return;
		}

		owner.client.getEventBus().subscribe(TickEvents.TICK_REQUEST, owner.key);
		TickEvents.TICK_REQUEST.dispatch(owner.client.getId(), request);
	}
}
