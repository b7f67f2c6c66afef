package feature.welcome;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import obtator.jclient.MainWindow;

/**
 * The main windows of the application that are open.
 */
public final class WindowRegistry {
    private static final WindowRegistry s_instance = new WindowRegistry();

    private WindowRegistry() {
    }

    public static WindowRegistry getInstance() {
        return s_instance;
    }

    /**
     * The open windows that are main windows, in the order they were created.
     */
    public List<MainWindow> getWindows() {
        List<MainWindow> windows = new ArrayList<MainWindow>();
        for (Window window : Window.getWindows()) {
            Object candidate = window;
            if (window.isDisplayable() && candidate instanceof MainWindow) {
                windows.add((MainWindow) candidate);
            }
        }
        return windows;
    }
}
