package portfolio.model;

import jalrotor.models.Callback;

/**
 * Hands the outcome of a transfer cancel request on to the action that asked for it.
 */
class TransferCancelCallback implements Callback<Boolean> {
    final Callback<Boolean> actionCallback;

    TransferCancelCallback(Callback<Boolean> actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public void execute(Boolean cancelled) {
        actionCallback.execute(cancelled);
    }
}
