package veldaren.wintab;

/**
 * The default model event, shared as {@link ModelEvent#DEFAULT}: the observing status of a model
 * changed.
 */
public class ObservingStatusEvent extends NullModelEvent {

    @Override
    public boolean isObservingStatusEvent () {
        return true;
    }
}
