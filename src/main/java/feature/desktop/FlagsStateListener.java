package feature.desktop;

/**
 * Told when a window is docked into its desktop or undocked from it.
 */
public interface FlagsStateListener {
    void dockingChanged(boolean docked);
}
