package app.dependency;

import com.ib.jolt.util.Destroyable;

/**
 * Dependency factory interface
 * @param <K> Type of key
 * @param <V> Type of value
 */
public interface DependencyFactory<K, V> extends Destroyable {
  /**
   * Subscribes the given observer to the value with the given key.
   *
   * @param key  key of the value to wait for
   * @param obs  observer that gets informed about the value
   * @return a binding for this subscription
   */
  Destroyable subscribe(K key, ValueResolver<K, V> obs);
}
