package obtator.desktop;

/**
 * How a window is attached to the desktop: docked into it, or free.
 */
public enum SnapType {
    NONE,
    SNAP
}
