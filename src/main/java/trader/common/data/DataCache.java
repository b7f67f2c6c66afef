package trader.common.data;

import java.util.HashMap;
import java.util.Map;

import jclient.AppContext;

import jutils.async.AsyncListener;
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

    /** Whether the cache requests values; a disabled cache gives none. */
    protected boolean isEnabled()
    {
        return true;
    }

    /** A request for the value of the key. */
    protected abstract Request<V> createRequest(K key);

    /** Sends the value of the key to the listener, now if it is known and as it changes. */
    public synchronized void get(final K key, AsyncListener<V> listener)
    {
        if (!isEnabled()) {
            return;
        }
        if (m_values.containsKey(key)) {
            listener.onResult(m_values.get(key));
        }
        Request<V> request = m_requests.get(key);
        if (request == null) {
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
            request.start();
        }
        else {
            request.addListener(listener);
        }
    }

    /** Stops the request of the key and forgets its value. */
    public synchronized void remove(K key)
    {
        Request<V> request = m_requests.remove(key);
        m_values.remove(key);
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
