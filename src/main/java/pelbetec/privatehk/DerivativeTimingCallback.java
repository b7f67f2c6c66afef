package pelbetec.privatehk;

import elrelin.SecDefList;

import jalrotor.models.Callback;

/**
 * Logs how long the derivatives of a timed request took to arrive from its start, and how many
 * came.
 */
class DerivativeTimingCallback implements Callback<SecDefList> {
    final DerivativeRequestCallback owner;

    DerivativeTimingCallback(DerivativeRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute(SecDefList results) {
        owner.owner.logger().log("Duration2 : " + (System.currentTimeMillis() - owner.startTime)
            + " (" + (results == null ? 0 : results.size()) + " derivatives)");
    }

    @Override
    public void onFailure(Throwable error) {
        owner.owner.logger().log("Derivatives failed: " + error);
    }
}
