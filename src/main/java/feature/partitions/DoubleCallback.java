/*
 * Feeds an async Double result into its AccountLoader by storing the value, then completing the
 * load; an error fails the load, and NLV requests are ignored.
 */
package feature.partitions;

import jutils.async.ResultListener;

class DoubleCallback implements ResultListener<Double>, NlvListener {

	private final AccountLoader owner;

	DoubleCallback(AccountLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Double d) {
		AccountLoader.storeValue(owner, d);

		AccountLoader.completeLoad(owner);
	}

	@Override
	public void onError(Throwable t) {
		AccountLoader.failLoad(owner, t);
	}


	@Override
	public void onNLVRequested() {
	}

}
