package index;

import java.util.List;

/**
 * Takes the list of indices the server sent and hands it to the index manager.
 */
public final class IndexDataProcessor {
    /** The state of a load. */
    public enum STATUS {
        SUCCESS,
        ERROR
    }

    private IndexDataProcessor() {
    }

    /** Stores the indices and reports the load as done. */
    public static void process(List<IndexInfo> indices) {
        IndexManager.getInstance().setIndices(indices);
    }

    /** Reports the load as failed. */
    public static void fail(String reason) {
        IndexManager.getInstance().fail(reason);
    }
}
