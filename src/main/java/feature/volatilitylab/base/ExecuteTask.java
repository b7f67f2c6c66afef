/*
 * Runnable that, when run, passes the request stored in an AsyncResultCache to a callback. The
 * request is read only at that moment.
 */
package feature.volatilitylab.base;

import jalrotor.models.Callback;

class ExecuteTask implements Runnable {
	final Callback listener;
	final AsyncResultCache cache;

	ExecuteTask(AsyncResultCache cache, Callback callback) {
		this.cache = cache;
		this.listener = callback;
	}

	@Override
	public void run() {
		listener.execute(AsyncResultCache.getRequest(cache));
	}
}
