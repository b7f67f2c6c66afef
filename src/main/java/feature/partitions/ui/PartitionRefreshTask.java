/*
 * Runnable that, when run, refreshes the page held by its owning deferred-refresh object.
 */
package feature.partitions.ui;

class PartitionRefreshTask implements Runnable {
    final DeferredRefresh owner;

    PartitionRefreshTask(DeferredRefresh owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PartitionPage.refreshPage(owner.page);
    }
}
