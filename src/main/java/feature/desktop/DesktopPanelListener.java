package feature.desktop;

/**
 * Follows the panels of a desktop's tabs: updated when they change, destroyed when the desktop
 * hands the callback over to another.
 */
public interface DesktopPanelListener {
    void update();

    void destroy();
}
