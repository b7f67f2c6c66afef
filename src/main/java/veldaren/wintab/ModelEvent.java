package veldaren.wintab;

/**
 * Event broadcast by a {@link ModelEventSource}.
 */
public interface ModelEvent {
    /**
     * Shared instances that callers can pass instead of creating a new event.
     */
    public static final ModelEvent NONE = new NoneModelEvent();
    public static final ModelEvent DEFAULT = new ObservingStatusEvent();

    /**
     * Return whether this event is an EC change event.
     * @return  true; if the event is for an EC change; false otherwise.
     */
    public boolean isECChangeEvent ();
    /**
     * Return whether this event is for a permissions change.
     * @return  true; if the event is for a permissions change; false otherwise.
     */
    public boolean isPermissionsEvent ();
    /**
     * Return whether this event is for a observing status change.
     * @return  true; if the event is for an observing status change; false otherwise.
     */
    public boolean isObservingStatusEvent ();
}
