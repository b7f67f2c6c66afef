package jutils;

import jalrotor.models.Callback;

/**
 * Loads the value for a key and hands it to the callback when it arrives.
 */
public interface AsyncLoader<K, V> {

	void load(K key, Callback<V> callback);
}
