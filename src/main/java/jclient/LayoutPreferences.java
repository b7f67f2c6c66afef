package jclient;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's layout preferences: the keys under which tables keep the column positions of the
 * layout in use.
 */
public class LayoutPreferences {
    private final Set<String> m_positionKeys = ConcurrentHashMap.newKeySet();

    /** The preferences of the layout in use. */
    public LayoutPreferences current() {
        return this;
    }

    public Set<String> positionKeys() {
        return m_positionKeys;
    }
}
