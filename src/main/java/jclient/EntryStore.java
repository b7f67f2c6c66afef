package jclient;

import java.util.ArrayList;
import java.util.List;

/** Stored window entries, found by their screen location. */
public class EntryStore {
    private final List<StoreEntry> m_entries = new ArrayList<StoreEntry>();

    public synchronized StoreEntry find(ScreenLocation location) {
        for (StoreEntry e : m_entries) {
            if (location.equals(e.getLocation())) {
                return e;
            }
        }
        return null;
    }

    public synchronized void add(StoreEntry entry) {
        m_entries.add(entry);
    }

    public synchronized void remove(StoreEntry entry) {
        m_entries.remove(entry);
    }
}
