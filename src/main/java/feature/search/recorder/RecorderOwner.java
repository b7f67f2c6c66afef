package feature.search.recorder;

/**
 * A window that a search recording can run in.
 */
public interface RecorderOwner {
}
