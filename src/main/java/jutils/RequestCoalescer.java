package jutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalrotor.models.Callback;

/**
 * Sends one request per key at a time: callbacks for a key whose request is under way wait for
 * its answer, which they all get. After destroy, answers go nowhere.
 */
public class RequestCoalescer<K, V> {
	private final Requester<K, V> requester;
	private final Map<K, List<Callback<V>>> pending = new HashMap<K, List<Callback<V>>>();
	private boolean destroyed;

	public RequestCoalescer(Requester<K, V> requester) {
		this.requester = requester;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void request(final K key, Callback<V> callback) {
		synchronized (pending) {
			if (destroyed) {
				return;
			}
			List<Callback<V>> waiting = pending.get(key);
			if (waiting != null) {
				waiting.add(callback);
				return;
			}
			waiting = new ArrayList<Callback<V>>();
			waiting.add(callback);
			pending.put(key, waiting);
		}
		requester.request(key, new Callback() {
			@Override
			public void execute(Object value) {
				List<Callback<V>> waiting;
				synchronized (pending) {
					waiting = pending.remove(key);
				}
				if (waiting != null) {
					for (Callback<V> c : waiting) {
						((Callback) c).execute(value);
					}
				}
			}
		});
	}

	public void destroy() {
		synchronized (pending) {
			destroyed = true;
			pending.clear();
		}
	}
}
