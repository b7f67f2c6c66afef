package veldaren.wintab;

/**
 * ModelEvent implementation for which every check is false
 */
public class NullModelEvent implements ModelEvent {
    /**
     * Return whether this event is an EC change event.
     * @return  false
     */
    @Override
    public boolean isECChangeEvent () {
        // Every check here returns false, so listeners that filter on these methods ignore this
        // event.
        return false;
    }
    /**
     * Return whether this event is for a permissions change.
     * @return  false
     */
    @Override
    public boolean isPermissionsEvent () {
        return false;
    }
    /**
     * Return whether this event is for a observing status change.
     * @return  false
     */
    @Override
    public boolean isObservingStatusEvent () {
        return false;
    }
}
