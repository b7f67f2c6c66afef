package app.dependency;

import com.ib.jolt.util.Destroyable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A factory of values that are downloaded for their keys in batches. Subscribed keys are
 * collected for the batch delay and handed to {@link #downloadMetrics} at most the batch size at a
 * time; the values stored for them go to every subscriber of their key, each time they change.
 * All its work runs on one worker thread of the given group.
 */
public abstract class BaseDependency<K, V> implements DependencyFactory<K, V> {
  private final ScheduledExecutorService m_worker;
  private final Map<K, V> m_values = new HashMap<>();
  private final Map<K, List<ValueResolver<K, V>>> m_subscribers = new HashMap<>();
  private final Set<K> m_batch = new LinkedHashSet<>();
  private long m_batchDelay;
  private int m_batchSize = Integer.MAX_VALUE;
  private boolean m_flushScheduled;

  protected BaseDependency(final ThreadGroup group) {
    m_worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
      @Override
      public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, getName());
        t.setDaemon(true);
        return t;
      }
    });
  }

  /** The name of the worker thread. */
  protected abstract String getName();

  /** Starts the download of the values of the keys; they arrive through {@link #storeMetrics}. */
  protected abstract void downloadMetrics(List<K> keys);

  /** How long subscribed keys are collected before they are downloaded. */
  public void setBatchDelay(long millis) {
    m_batchDelay = millis;
  }

  /** The most keys that one download asks for. */
  public void setBatchSize(int size) {
    m_batchSize = Math.max(1, size);
  }

  /** Runs the task on the worker thread. */
  public void post(Runnable task) {
    m_worker.execute(task);
  }

  /** True while the key has subscribers. */
  public synchronized boolean containsKey(Object key) {
    return m_subscribers.containsKey(key);
  }

  /** The value of the key, or null while it has not arrived. */
  public synchronized V getMetrics(K key) {
    return m_values.get(key);
  }

  @Override
  public Destroyable subscribe(final K key, final ValueResolver<K, V> obs) {
    V value;
    synchronized (this) {
      List<ValueResolver<K, V>> list = m_subscribers.get(key);
      if (list == null) {
        list = new ArrayList<>();
        m_subscribers.put(key, list);
      }
      list.add(obs);
      value = m_values.get(key);
      if (value == null) {
        request(key);
      }
    }
    if (value != null) {
      obs.onValueLoaded(key, value);
    }
    return new Destroyable() {
      @Override
      public void destroy() {
        unsubscribe(key, obs);
      }
    };
  }

  private synchronized void unsubscribe(K key, ValueResolver<K, V> obs) {
    List<ValueResolver<K, V>> list = m_subscribers.get(key);
    if (list != null && list.remove(obs) && list.isEmpty()) {
      m_subscribers.remove(key);
      m_batch.remove(key);
    }
  }

  /** Adds the key to the next batch; holds the lock. */
  private void request(K key) {
    m_batch.add(key);
    if (!m_flushScheduled) {
      m_flushScheduled = true;
      m_worker.schedule(new Runnable() {
        @Override
        public void run() {
          flush();
        }
      }, m_batchDelay, TimeUnit.MILLISECONDS);
    }
  }

  private void flush() {
    List<List<K>> batches = new ArrayList<>();
    synchronized (this) {
      m_flushScheduled = false;
      List<K> batch = new ArrayList<>();
      for (K key : m_batch) {
        batch.add(key);
        if (batch.size() == m_batchSize) {
          batches.add(batch);
          batch = new ArrayList<>();
        }
      }
      if (!batch.isEmpty()) {
        batches.add(batch);
      }
      m_batch.clear();
    }
    for (List<K> batch : batches) {
      downloadMetrics(batch);
    }
  }

  /** Keeps the values and passes each to the subscribers of its key. */
  public void storeMetrics(Map<K, V> metricsMap) {
    Map<K, List<ValueResolver<K, V>>> targets = new HashMap<>();
    synchronized (this) {
      m_values.putAll(metricsMap);
      for (K key : metricsMap.keySet()) {
        List<ValueResolver<K, V>> list = m_subscribers.get(key);
        if (list != null) {
          targets.put(key, new ArrayList<>(list));
        }
      }
    }
    for (Map.Entry<K, List<ValueResolver<K, V>>> e : targets.entrySet()) {
      V value = metricsMap.get(e.getKey());
      for (ValueResolver<K, V> obs : e.getValue()) {
        obs.onValueLoaded(e.getKey(), value);
      }
    }
  }

  /** Tells the subscribers of the key why its value could not be had. */
  public void fail(K key, String msg) {
    List<ValueResolver<K, V>> list;
    synchronized (this) {
      List<ValueResolver<K, V>> subscribers = m_subscribers.get(key);
      list = subscribers == null ? Collections.<ValueResolver<K, V>>emptyList() : new ArrayList<>(subscribers);
    }
    for (ValueResolver<K, V> obs : list) {
      obs.onValueFailed(key, msg);
    }
  }

  /** Drops the values; the keys that still have subscribers are downloaded again. */
  public synchronized void reset() {
    m_values.clear();
    for (K key : m_subscribers.keySet()) {
      request(key);
    }
  }

  @Override
  public void destroy() {
    synchronized (this) {
      m_subscribers.clear();
      m_batch.clear();
    }
    m_worker.shutdownNow();
  }
}
