package feature.volatilitylab.base;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import jalrotor.models.Callback;

/**
 * One asynchronous request and its result, shared by every listener that asks for it. The
 * request is made off the event thread when the first listener comes; the result reaches the
 * listeners on the event thread, and a listener that comes later gets it at once.
 *
 * @param <K> the request
 * @param <V> the result, a list
 */
abstract class AsyncResultCache<K, V> implements Callback<K> {
	private final K request;
	private final List<Callback<V>> listeners = new ArrayList<Callback<V>>();
	private V result;
	private boolean done;
	private boolean started;

	AsyncResultCache(K request) {
		this.request = request;
	}

	/**
	 * Makes the request; the answer goes to complete.
	 */
	@Override
	public abstract void execute(K request);

	void addListener(Callback<V> listener) {
		boolean start = false;
		V known = null;
		boolean answered;
		synchronized (this) {
			answered = done;
			if (done) {
				known = result;
			} else {
				listeners.add(listener);
				start = !started;
				started = true;
			}
		}
		if (answered) {
			listener.execute(known);
		} else if (start) {
			AppContext.getInstance().getExecutor().execute(new ExecuteTask(this, this));
		}
	}

	/** Hands the results to the listeners on the event thread. */
	protected void complete(List<?> results) {
		SwingUtilities.invokeLater(new ResultNotifier(this, results));
	}

	@SuppressWarnings("unchecked")
	private void deliver(List<?> results) {
		List<Callback<V>> waiting;
		synchronized (this) {
			if (done) {
				return;
			}
			done = true;
			result = (V) results;
			waiting = new ArrayList<Callback<V>>(listeners);
			listeners.clear();
		}
		for (Callback<V> listener : waiting) {
			listener.execute(result);
		}
	}

	static <K> K getRequest(AsyncResultCache<K, ?> cache) {
		return cache.request;
	}

	static void dispatchResults(AsyncResultCache<?, ?> cache, List<?> results) {
		cache.deliver(results);
	}
}
