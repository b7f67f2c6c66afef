package veldaren.wintab;

/**
 * The default model event, shared as {@link ModelEvent#DEFAULT}: the observing status of a model
 * changed.
 */
public class DesktopUtils extends NullModelEvent {

    @Override
    public boolean isObservingStatusEvent () {
        return true;
    }
}
