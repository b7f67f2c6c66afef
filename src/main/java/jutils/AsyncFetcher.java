package jutils;

import jalrotor.models.Callback;

/**
 * Fetches the value for a key and hands it to the callback when it arrives.
 */
public interface AsyncFetcher<K, V> {

	void fetch(K key, Callback<V> callback);
}
