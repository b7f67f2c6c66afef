package feature.desktop;

import java.awt.Component;
import java.awt.Rectangle;

import jclient.ClientFrame;

/**
 * A window that holds a desktop, as the desktop manager sees it: its window, its entry with the
 * manager, the screen it is on, and whether it shows sidecars and messages.
 */
public interface DesktopHolder {
    /**
     * The window of the desktop.
     */
    ClientFrame getDesktopWindow();

    DesktopEntry getEntry();

    /**
     * The bounds of the screen that the desktop is on.
     */
    Rectangle getScreenArea();

    /**
     * The component that takes the user's input for the desktop.
     */
    Component getController();

    /**
     * The name that the desktop's windows know it by.
     */
    String getContainerName();

    boolean isSidecarEnabled();

    /**
     * A quiet desktop shows no messages.
     */
    boolean isQuiet();

    /**
     * Keeps the state saved for the desktop's windows.
     */
    DesktopHost getConfigurationProvider();
}
