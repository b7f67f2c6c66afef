/*
 * Runnable that hands a result list to AsyncResultCache.dispatchResults for its cache when run, so
 * delivery can be queued apart from the code that produced the list.
 */
package feature.volatilitylab.base;

import java.util.List;

class ResultNotifier implements Runnable {
	final List result;
	final AsyncResultCache cache;

	ResultNotifier(AsyncResultCache cache, List list) {
		this.cache = cache;
		this.result = list;
	}

	@Override
	public void run() {
		AsyncResultCache.dispatchResults(cache, result);
	}
}
