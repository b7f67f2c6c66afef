package app.dependency;

/**
 * Receives the value loaded for a key, or the reason it could not be loaded.
 */
public interface ValueResolver<K, V> {

  void onValueLoaded(K key, V value);

  void onValueFailed(K key, String msg);
}
