package feature.benchmarker.snapshot;

/**
 * Receives each price snapshot that a price fetcher takes.
 */
public interface SnapshotHandler {
    void onSnapshot(SnapshotData data);
}
