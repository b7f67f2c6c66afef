package index;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Requests of the data of one index (for benchmarks). Requests for the same conid wait together
 * for its data.
 */
public final class IndexDataService {
    private static final IndexDataService INSTANCE = new IndexDataService();

    private final Map<Integer, List<IndexLoadListener>> m_pending = new ConcurrentHashMap<Integer, List<IndexLoadListener>>();

    private IndexDataService() {
    }

    public static IndexDataService getInstance() {
        return INSTANCE;
    }

    /** Asks for the data of the index contract; the listener gets it when it arrives. */
    public void request(int conId, String exchange, IndexLoadListener listener) {
        m_pending.computeIfAbsent(conId, k -> new CopyOnWriteArrayList<IndexLoadListener>()).add(listener);
    }

    /** Hands the data of the conid to the listeners that asked for it. */
    public void deliver(int conId, Object data) {
        List<IndexLoadListener> listeners = m_pending.remove(conId);
        if (listeners != null) {
            for (IndexLoadListener l : listeners) {
                l.onStatus(IndexDataProcessor.STATUS.SUCCESS, data);
            }
        }
    }
}
