/*
 * Runnable that passes the controller's current params to its updater and does nothing while those
 * params report themselves incomplete.
 */
package feature.volatilitylab.base;

class RefreshTask implements Runnable {
    final VolatilityLabController owner;

    RefreshTask(VolatilityLabController volatilitylabcontent) {
        owner = volatilitylabcontent;
    }

    @Override
    public void run() {
        if (owner.getParams().isIncomplete()) {
            return;
        } else {
            VolatilityLabController.getUpdater(owner).update(owner.getParams());
            return;
        }
    }
}
