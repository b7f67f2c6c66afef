package feature.desktop;

import java.util.Collection;

import jalrotor.models.Callback;

/**
 * Hands a closed desktop to the callbacks that waited for it.
 */
class CallbackNotifier implements Runnable {
    final DesktopManager owner;
    final Collection<Callback<ColumnLayoutDialog>> callbacks;
    final ColumnLayoutDialog desktop;

    CallbackNotifier(DesktopManager owner, Collection<Callback<ColumnLayoutDialog>> callbacks,
            ColumnLayoutDialog desktop) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.desktop = desktop;
    }

    @Override
    public void run() {
        for (Callback<ColumnLayoutDialog> callback : callbacks) {
            callback.execute(desktop);
        }
    }
}
