package feature.volatilitylab.base;

import jalrotor.models.Callback;

/**
 * Hands the contract that was requested for the first missing expiry to the listener of the
 * smart expiry request.
 */
class SmartExpiryContractCallback implements Callback<Object> {
	final SmartExpiryCallback owner;

	SmartExpiryContractCallback(SmartExpiryCallback owner) {
		this.owner = owner;
	}

	@Override
	public void execute(Object contract) {
		owner.listener.execute(contract);
	}
}
