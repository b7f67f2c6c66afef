/*
 * Runnable that, when run, passes the bootstrap status captured at construction to the listener
 * held by the owning BootstrapCheckRunner.
 */
package portfolio.model;

class BootstrapStatusNotifier implements Runnable {

    final BootstrapCheckRunner owner;
    final IdealModelsBootstrapChecker.BootstrapStatus status;

    /**
     *
     * @param status
     */
    BootstrapStatusNotifier(BootstrapCheckRunner owner, IdealModelsBootstrapChecker.BootstrapStatus status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public void run() {
        BootstrapCheckRunner.getListener(owner).onBootstrapStatus(status);
    }
}
