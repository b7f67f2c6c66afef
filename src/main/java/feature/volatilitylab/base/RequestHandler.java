package feature.volatilitylab.base;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import jalrotor.models.Callback;

/**
 * Makes each request once and keeps its result for everyone who asks for it again.
 *
 * @param <K> the request
 * @param <V> the result
 */
abstract class RequestHandler<K, V> {
	private final Map<K, AsyncResultCache<K, V>> requests = new HashMap<K, AsyncResultCache<K, V>>();
	private final Executor executor;

	/**
	 * @param executor where requests are handled; null handles them in the caller's thread
	 */
	RequestHandler(Executor executor) {
		this.executor = executor;
	}

	abstract AsyncResultCache<K, V> createRequest(K request);

	/** The listener gets the result of the request once it is known. */
	void request(K request, Callback<V> listener) {
		if (executor == null) {
			handle(request, listener);
		} else {
			executor.execute(new DeferredExecution(this, request, listener));
		}
	}

	void handle(K request, Callback<V> listener) {
		AsyncResultCache<K, V> cache;
		synchronized (requests) {
			cache = requests.get(request);
			if (cache == null) {
				cache = createRequest(request);
				requests.put(request, cache);
			}
		}
		cache.addListener(listener);
	}
}
