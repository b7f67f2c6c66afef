package feature.benchmarker;

import jutils.async.AsyncListener;

/**
 * Receives the NAV that a session asked for and hands it, or the failure, to the session as a
 * task.
 */
class NavRequestListener implements AsyncListener<Double> {
    final BenchmarkerState owner;

    NavRequestListener(BenchmarkerState owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Double value) {
        BenchmarkerState.schedule(owner, new NavReceivedUpdate(this, owner, value));
    }

    @Override
    public void onFailure(Throwable error) {
        BenchmarkerState.schedule(owner, new NavErrorUpdate(this, owner, error));
    }
}
