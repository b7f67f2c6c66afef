package index;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The market indices the server offers. They are loaded once; listeners that ask before the load
 * is done are told when it ends.
 */
public final class IndexManager {
    private static final IndexManager INSTANCE = new IndexManager();

    private final List<IndexLoadListener> m_waiting = new ArrayList<IndexLoadListener>();
    private List<IndexInfo> m_indices;

    private IndexManager() {
    }

    public static IndexManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLoaded() {
        return m_indices != null;
    }

    /** The loaded indices; empty before the load is done. */
    public synchronized List<IndexInfo> getIndices() {
        return m_indices == null ? Collections.<IndexInfo>emptyList() : m_indices;
    }

    /** Tells the listener when the indices are loaded, at once if they already are. */
    public void requestLoad(IndexLoadListener listener) {
        synchronized (this) {
            if (m_indices == null) {
                m_waiting.add(listener);
                return;
            }
        }
        listener.onProgress(100);
        listener.onStatus(IndexDataProcessor.STATUS.SUCCESS, getIndices());
    }

    void setIndices(List<IndexInfo> indices) {
        List<IndexLoadListener> waiting;
        synchronized (this) {
            m_indices = Collections.unmodifiableList(new ArrayList<IndexInfo>(indices));
            waiting = new ArrayList<IndexLoadListener>(m_waiting);
            m_waiting.clear();
        }
        for (IndexLoadListener l : waiting) {
            l.onProgress(100);
            l.onStatus(IndexDataProcessor.STATUS.SUCCESS, getIndices());
        }
    }

    void fail(String reason) {
        List<IndexLoadListener> waiting;
        synchronized (this) {
            waiting = new ArrayList<IndexLoadListener>(m_waiting);
            m_waiting.clear();
        }
        for (IndexLoadListener l : waiting) {
            l.onStatus(IndexDataProcessor.STATUS.ERROR, reason);
        }
    }
}
