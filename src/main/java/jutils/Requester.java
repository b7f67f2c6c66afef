package jutils;

import jalrotor.models.Callback;

/**
 * Requests the value for a key, which comes back to the callback.
 */
public interface Requester<K, V> {

	void request(K key, Callback<V> callback);
}
