package pelbetec.privatehk;

import elrelin.OrderSettings2;

import jalrotor.models.Callback;

/**
 * Logs how long the derivatives of a timed request took to arrive from its start, and how many
 * came.
 */
class DerivativeTimingCallback implements Callback<OrderSettings2> {
    final DerivativeRequestCallback owner;

    DerivativeTimingCallback(DerivativeRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute(OrderSettings2 results) {
        owner.owner.logger().log("Duration2 : " + (System.currentTimeMillis() - owner.startTime)
            + " (" + (results == null ? 0 : results.size()) + " derivatives)");
    }

    @Override
    public void onFailure(Throwable error) {
        owner.owner.logger().log("Derivatives failed: " + error);
    }
}
