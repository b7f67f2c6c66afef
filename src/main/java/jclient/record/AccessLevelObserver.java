package jclient.record;

/**
 * Told when the level of data that a record may receive changes.
 */
public interface AccessLevelObserver<T> {
    /** True when the record may keep its data alive while nobody shows it; not unless the observer allows it. */
    default boolean keepAliveAllowed() {
        return false;
    }

    void onAccessLevelChanged(T record, IAccessLevelListener.Action action);
}
