/*
 * Runnable that, when run, disposes the view the controller returns for the owning refresher's
 * owner.
 */
package feature.volatilitylab.base;

class DisposeRunnable implements Runnable {
    final StatusEventRefresher owner;

    DisposeRunnable(StatusEventRefresher statuseventrefresher) {
        owner = statuseventrefresher;
    }

    @Override
    public void run() {
        VolatilityLabController.getView(owner.owner).dispose();
    }
}
