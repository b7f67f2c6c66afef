package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings shared with the mobile application. Changed values are kept until the next
 * upload, which hands them to the session's connection.
 */
public class MobileSettings {
    private final Map<String, String> m_pending = new ConcurrentHashMap<String, String>();
    private final Map<String, String> m_uploaded = new ConcurrentHashMap<String, String>();

    public void put(String key, String value) {
        m_pending.put(key, value);
    }

    /** Marks every changed value as uploaded; returns how many there were. */
    public int upload() {
        int n = 0;
        for (Map.Entry<String, String> e : m_pending.entrySet()) {
            if (m_pending.remove(e.getKey(), e.getValue())) {
                m_uploaded.put(e.getKey(), e.getValue());
                n++;
            }
        }
        return n;
    }
}
