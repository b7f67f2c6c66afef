package feature.desktop;

import java.util.Collection;

import jalrotor.models.Callback;

/**
 * Hands a closed desktop to the callbacks that waited for it.
 */
class CallbackNotifier implements Runnable {
    final DesktopManager owner;
    final Collection<Callback<DesktopHolder>> callbacks;
    final DesktopHolder desktop;

    CallbackNotifier(DesktopManager owner, Collection<Callback<DesktopHolder>> callbacks,
            DesktopHolder desktop) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.desktop = desktop;
    }

    @Override
    public void run() {
        for (Callback<DesktopHolder> callback : callbacks) {
            callback.execute(desktop);
        }
    }
}
