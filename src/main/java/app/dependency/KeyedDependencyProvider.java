package app.dependency;

import java.util.HashMap;
import java.util.Map;

import jutils.ErrorLog;

/**
 * Creates one dependency per key and keeps it, so that every caller of the same key shares it.
 * A key whose dependency could not be created keeps its failure until it is asked for again.
 * @param <K> type of the key
 */
public abstract class KeyedDependencyProvider<K> {
  private final Map<K, AbstractDependency> m_dependencies = new HashMap<>();
  private final Map<K, String> m_failures = new HashMap<>();

  /** @return name of the provider, used in its messages */
  protected abstract String getName();

  /**
   * Creates the dependency of a key; returns null when there is none, after {@link #fail} where
   * the key cannot be served.
   */
  protected abstract AbstractDependency createDependency(K key);

  /**
   * @param key key to get the dependency for
   * @return the shared dependency of the key, or null when none could be created
   */
  public synchronized AbstractDependency getDependency(K key) {
    AbstractDependency dependency = m_dependencies.get(key);
    if (dependency == null) {
      m_failures.remove(key);
      dependency = createDependency(key);
      if (dependency != null) {
        m_dependencies.put(key, dependency);
      }
    }
    return dependency;
  }

  /** @return why the last request of the key failed, or null */
  public synchronized String getFailure(K key) {
    return m_failures.get(key);
  }

  /**
   * Records that the dependency of a key cannot be created
   * @param key key that failed
   * @param msg why it failed
   */
  protected synchronized void fail(K key, String msg) {
    m_failures.put(key, msg);
    ErrorLog.warning(getName() + ": " + key + " " + msg);
  }
}
