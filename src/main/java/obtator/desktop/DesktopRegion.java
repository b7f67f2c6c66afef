package obtator.desktop;

/**
 * The area of the desktop that holds a main window. Implementations are components, so the
 * window around them can be found from them.
 */
public interface DesktopRegion {
}
