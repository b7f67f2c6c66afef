package jutils;

import java.util.HashMap;
import java.util.Map;

import jalrotor.models.Callback;

/**
 * Values loaded by key and kept for a time. A request gives a kept value at once, or loads it
 * through the loader and keeps it; entries older than the maximum age are loaded again.
 */
public class ExpiringCache<K, V> {
	private final long maxAge;
	private final AsyncLoader<K, V> loader;
	private final Map<K, V> values = new HashMap<K, V>();
	private final Map<K, Long> times = new HashMap<K, Long>();

	public ExpiringCache(long maxAge, AsyncLoader<K, V> loader) {
		this.maxAge = maxAge;
		this.loader = loader;
	}

	/** The kept value, or null when there is none or it is too old. */
	public synchronized V get(K key) {
		Long t = times.get(key);
		if (t == null || System.currentTimeMillis() - t > maxAge) {
			return null;
		}
		return values.get(key);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void request(final K key, final Callback<V> callback) {
		V kept = get(key);
		if (kept != null) {
			((Callback) callback).execute(kept);
			return;
		}
		loader.load(key, new Callback() {
			@Override
			public void execute(Object value) {
				synchronized (ExpiringCache.this) {
					values.put(key, (V) value);
					times.put(key, System.currentTimeMillis());
				}
				((Callback) callback).execute(value);
			}
		});
	}

	public synchronized void clear() {
		values.clear();
		times.clear();
	}
}
