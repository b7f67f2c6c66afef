package index;

import java.util.List;

/**
 * Lookup of the loaded indices.
 */
public final class IndexRegistry {
    private static final IndexRegistry INSTANCE = new IndexRegistry();

    private IndexRegistry() {
    }

    public static IndexRegistry getInstance() {
        return INSTANCE;
    }

    /** The indices the index manager has loaded. */
    public List<IndexInfo> getIndices() {
        return IndexManager.getInstance().getIndices();
    }
}
