package jclient;

import java.awt.Window;

/**
 * Places the dialogs of the client over the window that is active when they open.
 */
public final class WindowTracker {
    private WindowTracker() {
    }

    public static void track(Window window) {
        window.setLocationRelativeTo(AppContext.getActiveWindow());
    }
}
