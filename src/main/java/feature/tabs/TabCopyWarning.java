package feature.tabs;

import java.util.List;

/**
 * Runs, once a copied tab has opened, the warnings that the windows which could not be copied
 * completely left behind.
 */
class TabCopyWarning implements Runnable {
    final TabManager owner;
    final List<Runnable> callbacks;

    TabCopyWarning(TabManager owner, List<Runnable> callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
