package feature.desktop;

/**
 * Told when the desktop that a window belongs to changes.
 */
public interface DesktopListener {
    void desktopChanged();
}
