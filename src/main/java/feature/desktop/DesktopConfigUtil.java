package feature.desktop;

import java.awt.Component;
import java.awt.Window;
import java.util.Collection;

import javax.swing.SwingUtilities;

import belvalio.ExtendedConfiguration;
import belvalio.WindowConfiguration;

/**
 * Finds the open desktops, keeps the tabs of a container window in its window configuration and
 * makes the names of tabs.
 */
public final class DesktopConfigUtil {
    /** The key of a window configuration's ContainerTabsConfiguration. */
    private static final String CONTAINER_TABS_KEY = "DESK_CONTAINER_TABS";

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

    /**
     * The tabs stored with the window configuration, or null for a window that holds no tabs.
     */
    public static ContainerTabsConfiguration getContainerTabs(WindowConfiguration configuration) {
        ExtendedConfiguration tabs = configuration == null ? null : configuration.getExtension(CONTAINER_TABS_KEY);
        return tabs instanceof ContainerTabsConfiguration ? (ContainerTabsConfiguration) tabs : null;
    }

    /**
     * Makes the desktop the main tab of the window, creating the window's tabs when it has none.
     */
    public static void attach(WindowConfiguration configuration, DesktopConfiguration desktop) {
        ContainerTabsConfiguration tabs = getContainerTabs(configuration);
        if (tabs == null) {
            tabs = new ContainerTabsConfiguration();
            configuration.setExtension(CONTAINER_TABS_KEY, tabs);
        }
        tabs.addDesktop(desktop, true);
    }
}
