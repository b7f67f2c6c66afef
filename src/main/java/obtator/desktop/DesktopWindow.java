package obtator.desktop;

/**
 * A window that the desktop manages beside the main windows.
 */
public interface DesktopWindow {
}
