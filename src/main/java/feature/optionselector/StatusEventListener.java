/*
 * Reacts to model status events for the controller: observing status events switch the status
 * indicator to match whether the model's subscription is enabled, and every event then triggers
 * the controller's updater.
 */
package feature.optionselector;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.Toggleable;
import veldaren.wintab.WintabCallback;

/**
 * Updates the status indicator and the model when a status event occurs.
 */
class StatusEventListener implements WintabCallback {
    final OptionSelectorController owner;

    StatusEventListener(OptionSelectorController parent) {
        owner = parent;
    }

    @Override
    public void onStatusEvent(ModelEvent modelEvent) {
        if (modelEvent.isObservingStatusEvent()) {
            Toggleable subscription = owner.getModel().getSubscription();
            if (!subscription.isEnabled()) {
                OptionSelectorController.getStatusIndicator(owner)
                        .setInactive();
            } else {
                OptionSelectorController.getStatusIndicator(owner)
                        .setActive();
            }
        }

        // Runs for every event, whether or not it was an observing status event.
        OptionSelectorController.getUpdater(owner).update();
    }
}
