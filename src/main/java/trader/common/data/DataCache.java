package trader.common.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;

import jutils.async.AsyncListener;
import jutils.async.AsyncRequest;
import jutils.async.Request;

/**
 * Values that arrive by request, one request for each key. The first listener for a key starts
 * its request; the value that comes back is kept, and later listeners get it at once. The
 * session accessors give the application context that the requests use.
 */
public abstract class DataCache<K, V>
{
    private final Map<K, Request<V>> m_requests = new HashMap<K, Request<V>>();
    private final Map<K, V> m_values = new HashMap<K, V>();
    private final Map<K, List<AsyncListener<V>>> m_listeners = new HashMap<K, List<AsyncListener<V>>>();

    /** Whether the cache requests values; a disabled cache gives none. */
    protected boolean isEnabled()
    {
        return true;
    }

    /** A request for the value of the key. */
    protected abstract Request<V> createRequest(K key);

    /** Sends the value of the key to the listener, now if it is known and as it changes. */
    public void get(final K key, AsyncListener<V> listener)
    {
        Request<V> request;
        synchronized (this) {
            if (!isEnabled()) {
                return;
            }
            List<AsyncListener<V>> listeners = m_listeners.get(key);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<AsyncListener<V>>();
                m_listeners.put(key, listeners);
            }
            listeners.add(listener);
            if (m_values.containsKey(key)) {
                listener.onResult(m_values.get(key));
            }
            request = m_requests.get(key);
            if (request != null) {
                request.addListener(listener);
                return;
            }
            request = createRequest(key);
            m_requests.put(key, request);
            request.addListener(new AsyncListener<V>() {
                @Override
                public void onResult(V value)
                {
                    synchronized (DataCache.this) {
                        m_values.put(key, value);
                    }
                }

                @Override
                public void onError(Throwable error)
                {
                    remove(key);
                }
            });
            request.addListener(listener);
        }
        request.start();
    }

    /** The kept value of the key; null when none is kept. */
    protected synchronized V getValue(K key)
    {
        return m_values.get(key);
    }

    /** Keeps the value of the key and hands it to the key's listeners. */
    public void setValue(K key, V value)
    {
        List<AsyncListener<V>> listeners;
        synchronized (this) {
            m_values.put(key, value);
            listeners = m_listeners.get(key);
        }
        if (listeners != null) {
            for (AsyncListener<V> listener : listeners) {
                listener.onResult(value);
            }
        }
    }

    /** Tells the key's listeners that its value could not be had; the next get asks again. */
    public void setError(K key, Throwable error)
    {
        List<AsyncListener<V>> listeners;
        synchronized (this) {
            listeners = m_listeners.remove(key);
        }
        remove(key);
        if (listeners != null) {
            for (AsyncListener<V> listener : listeners) {
                listener.onError(error);
            }
        }
    }

    /** The listener hears no more of the key; the key's request stops with its last listener. */
    public void unregister(K key, AsyncListener<V> listener)
    {
        boolean last;
        synchronized (this) {
            List<AsyncListener<V>> listeners = m_listeners.get(key);
            if (listeners == null || !listeners.remove(listener)) {
                return;
            }
            Request<V> request = m_requests.get(key);
            if (request instanceof AsyncRequest) {
                ((AsyncRequest<V>) request).removeListener(listener);
            }
            last = listeners.isEmpty();
        }
        if (last) {
            remove(key);
        }
    }

    /** Stops the request of the key and forgets its value and listeners. */
    public void remove(K key)
    {
        Request<V> request;
        synchronized (this) {
            request = m_requests.remove(key);
            m_values.remove(key);
            m_listeners.remove(key);
        }
        if (request != null) {
            request.destroy();
        }
    }

    public static AppContext getContext()
    {
        return AppContext.getDefault();
    }

    public static AppContext defaultSession()
    {
        return getContext();
    }

    public static AppContext fallbackSession()
    {
        return getContext();
    }

    public static AppContext primarySession()
    {
        return getContext();
    }

    public static AppContext secondarySession()
    {
        return getContext();
    }

    public static AppContext tertiarySession()
    {
        return getContext();
    }

    public static AppContext quaternarySession()
    {
        return getContext();
    }

    public static AppContext quinarySession()
    {
        return getContext();
    }

    public static AppContext accountSession()
    {
        return getContext();
    }

    public static AppContext positionSession()
    {
        return getContext();
    }

    public static AppContext selectionSession()
    {
        return getContext();
    }
}
