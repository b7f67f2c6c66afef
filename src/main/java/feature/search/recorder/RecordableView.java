package feature.search.recorder;

/**
 * A view whose content a search recording shows.
 */
public interface RecordableView {
}
