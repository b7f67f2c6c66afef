package veldaren.wintab;

/*
 * This interface must be implemented to support toggle functions. Necessarily, these functions
 * are fairly simple.
 */
public interface Toggleable {

    /*
     * Return true if the feature represented by this object is in an enabled state.
     */
    boolean isEnabled();

    /*
     * Set the enabled state of the feature represented by this object.
     */
    void setEnabled(boolean enabled);

    /**
     * Turns observing on or off; a toggleable observes while it is enabled.
     */
    default void setObserving(boolean observing) {
        setEnabled(observing);
    }
}
