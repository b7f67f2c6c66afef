package feature.mt.shared.history;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The dividends of a history, one per key, in the order they were added.
 */
public class HistoryEntries implements Iterable<HistoryEntry>
{
    private final Map<String, HistoryEntry> entries = new LinkedHashMap<String, HistoryEntry>();

    public synchronized boolean contains(HistoryEntry entry)
    {
        return entries.containsKey(entry.key());
    }

    public synchronized void add(HistoryEntry entry)
    {
        entries.put(entry.key(), entry);
    }

    public synchronized void put(String key, AdjustmentInfo value)
    {
        entries.put(key, new HistoryEntry(key, value));
    }

    synchronized void clear()
    {
        entries.clear();
    }

    /** Iterates over a copy, so the entries may change meanwhile. */
    @Override
    public synchronized Iterator<HistoryEntry> iterator()
    {
        return new ArrayList<HistoryEntry>(entries.values()).iterator();
    }

    @Override
    public synchronized String toString()
    {
        return entries.values().toString();
    }
}
