package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What a window keeps of its state for the rest of the session, by key: a window that is opened
 * again starts from the values that the last one stored.
 */
public class SessionState {
    private final Map<String, Object> m_values = new ConcurrentHashMap<String, Object>();

    /** The value stored under the key, or null when none is. */
    public Object get(String key) {
        return m_values.get(key);
    }

    /** Stores the value under the key; null removes it. */
    public void put(String key, Object value) {
        if (value == null) {
            m_values.remove(key);
        } else {
            m_values.put(key, value);
        }
    }
}
