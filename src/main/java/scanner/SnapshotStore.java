package scanner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.AppContext;

/**
 * The historical data service of the scanner: keeps the last result of each scan by its key, so
 * that a scan reopened later shows its rows at once.
 */
public class SnapshotStore {
    private final AppContext m_api;

    private final Map<String, Contracts> m_snapshots = new ConcurrentHashMap<String, Contracts>();

    public SnapshotStore(AppContext api) {
        m_api = api;
    }

    public void store(String scanKey, Contracts rows) {
        m_snapshots.put(scanKey, rows);
    }

    /**
     * The last rows of the scan, or an empty list.
     */
    public Contracts get(String scanKey) {
        Contracts rows = m_snapshots.get(scanKey);
        return rows != null ? rows : Contracts.EMPTY;
    }
}
