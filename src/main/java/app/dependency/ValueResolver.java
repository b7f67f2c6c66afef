package app.dependency;

/**
 * Receives the value loaded for a key, or the reason it could not be loaded. The value arrives
 * through any one of its three names, and the failure through either of its two: an implementer
 * overrides one of each, and the others pass the call on to it.
 */
public interface ValueResolver<K, V> {

  default void onValueLoaded(K key, V value) {
    onValue(key, value);
  }

  default void onValue(K key, V value) {
    onArrived(key, value);
  }

  default void onArrived(K key, V value) {
    onValueLoaded(key, value);
  }

  default void onValueFailed(K key, String msg) {
    onError(key, msg);
  }

  default void onError(K key, String msg) {
    onValueFailed(key, msg);
  }
}
