/*
 * Feeds an async String result into its AccountLoader, storing it before completing the load; an
 * error fails the load instead.
 */
package feature.partitions;

import jutils.async.ResultListener;

class StringCallback implements ResultListener<String> {

	private final AccountLoader owner;

	StringCallback(AccountLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String s) {
		AccountLoader.storeValue(owner, s);

		AccountLoader.completeLoad(owner);
	}

	@Override
	public void onError(Throwable t) {
		AccountLoader.failLoad(owner, t);
	}

}
