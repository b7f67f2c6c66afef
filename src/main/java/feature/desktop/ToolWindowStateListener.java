package feature.desktop;

/**
 * Told when a window is docked into its desktop or undocked from it.
 */
public interface ToolWindowStateListener {
    void dockingChanged(boolean docked);
}
