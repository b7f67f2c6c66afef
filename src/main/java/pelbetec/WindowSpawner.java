package pelbetec;

import java.awt.Window;

import jclient.AppContext;

/**
 * Runs a task for a window on the application's queue, after bringing the window's topmost owner
 * to the front when asked, so that what the task opens appears over that owner.
 */
final class WindowSpawner {

    private WindowSpawner() {
    }

    static void spawn(Window window, Window owner, AppContext app, boolean toFront, Runnable task) {
        if (toFront && owner.isShowing()) {
            owner.toFront();
        }
        if (window.isDisplayable()) {
            app.post(task);
        }
    }
}
