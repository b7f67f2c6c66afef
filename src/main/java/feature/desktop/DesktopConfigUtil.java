package feature.desktop;

import java.awt.Component;
import java.awt.Window;
import java.util.Collection;

import javax.swing.SwingUtilities;

/**
 * Finds the open desktops and makes the names of their tabs.
 */
public final class DesktopConfigUtil {

    private DesktopConfigUtil() {
    }

    /**
     * The open desktop of the type, or null when none is open.
     */
    public static DesktopHost findDesktop(DesktopType type) {
        for (Window window : Window.getWindows()) {
            if (window instanceof DesktopHost && window.isDisplayable()
                    && ((DesktopHost) window).getDesktopType() == type) {
                return (DesktopHost) window;
            }
        }
        return null;
    }

    /**
     * The desktop that the component is, or lies in; null when it lies in none.
     */
    public static DesktopHost findHost(Component component) {
        if (component instanceof DesktopHost) {
            return (DesktopHost) component;
        }
        return (DesktopHost) SwingUtilities.getAncestorOfClass(DesktopHost.class, component);
    }

    /**
     * The title itself when no tab has it yet, else the title with the first free number, for
     * example "Orders 2" when "Orders" is taken.
     */
    public static String makeUniqueTitle(String title, Collection<String> titles) {
        String unique = title;
        for (int i = 2; titles.contains(unique); i++) {
            unique = title + " " + i;
        }
        return unique;
    }
}
