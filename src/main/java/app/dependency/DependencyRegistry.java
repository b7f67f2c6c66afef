package app.dependency;

import com.ib.jolt.util.Destroyable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads values by key through a factory and keeps them, so that every dependency on the same key
 * shares one load. Subscribers wait until the value or the failure of their key arrives.
 */
public class DependencyRegistry<K, V> {

  /** Stops the walks over children and observers after the first one; stays false. */
  static boolean stopEarly;

  private final String m_name;
  private final DependencyFactory<K, V> m_factory;
  private final Map<K, V> m_values = new HashMap<>();
  private final Map<K, String> m_failures = new HashMap<>();
  private final Map<K, List<ValueResolver<K, V>>> m_waiting = new HashMap<>();
  private final Map<K, Destroyable> m_loads = new HashMap<>();

  public DependencyRegistry(String name, DependencyFactory<K, V> factory) {
    m_name = name;
    m_factory = factory;
  }

  public String getName() {
    return m_name;
  }

  /** The loaded value of the key, or null while it is not loaded. */
  public synchronized V getValue(K key) {
    return m_values.get(key);
  }

  /** Why the key could not be loaded, or null. */
  public synchronized String getFailure(K key) {
    return m_failures.get(key);
  }

  /**
   * Waits for the key's value; the first subscriber of a key starts its load. A value or failure
   * that is already known is passed on at once.
   */
  public void subscribe(K key, ValueResolver<K, V> resolver) {
    V value;
    String failure;
    boolean load = false;
    synchronized (this) {
      value = m_values.get(key);
      failure = m_failures.get(key);
      if (value == null && failure == null) {
        List<ValueResolver<K, V>> waiting = m_waiting.get(key);
        if (waiting == null) {
          waiting = new ArrayList<>();
          m_waiting.put(key, waiting);
        }
        if (!waiting.contains(resolver)) {
          waiting.add(resolver);
        }
        load = !m_loads.containsKey(key);
        if (load) {
          m_loads.put(key, null);
        }
      }
    }
    if (value != null) {
      resolver.onValueLoaded(key, value);
    } else if (failure != null) {
      resolver.onValueFailed(key, failure);
    } else if (load) {
      Destroyable subscription = m_factory.subscribe(key, new Loader(key));
      synchronized (this) {
        if (m_loads.containsKey(key)) {
          m_loads.put(key, subscription);
          return;
        }
      }
      if (subscription != null) {
        subscription.destroy();
      }
    }
  }

  /** Stops waiting; the load of a key that nobody waits for any more is stopped. */
  public void unsubscribe(K key, ValueResolver<K, V> resolver) {
    Destroyable subscription = null;
    synchronized (this) {
      List<ValueResolver<K, V>> waiting = m_waiting.get(key);
      if (waiting == null) {
        return;
      }
      waiting.remove(resolver);
      if (waiting.isEmpty()) {
        m_waiting.remove(key);
        subscription = m_loads.remove(key);
      }
    }
    if (subscription != null) {
      subscription.destroy();
    }
  }

  public void release(KeyedDependency<K, V> dependency) {
    unsubscribe(dependency.getKey(), dependency);
  }

  private List<ValueResolver<K, V>> done(K key) {
    List<ValueResolver<K, V>> waiting = m_waiting.remove(key);
    m_loads.remove(key);
    return waiting == null ? new ArrayList<ValueResolver<K, V>>() : waiting;
  }

  private final class Loader implements ValueResolver<K, V> {
    private final K m_key;

    Loader(K key) {
      m_key = key;
    }

    @Override
    public void onValueLoaded(K key, V value) {
      List<ValueResolver<K, V>> waiting;
      synchronized (DependencyRegistry.this) {
        m_values.put(m_key, value);
        m_failures.remove(m_key);
        waiting = done(m_key);
      }
      for (ValueResolver<K, V> resolver : waiting) {
        resolver.onValueLoaded(m_key, value);
      }
    }

    @Override
    public void onValueFailed(K key, String msg) {
      List<ValueResolver<K, V>> waiting;
      synchronized (DependencyRegistry.this) {
        m_failures.put(m_key, msg);
        waiting = done(m_key);
      }
      for (ValueResolver<K, V> resolver : waiting) {
        resolver.onValueFailed(m_key, msg);
      }
    }
  }
}
