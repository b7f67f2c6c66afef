package feature.backtesting.data;

/**
 * Stops the tool from showing a template that was deleted, once its holders have been told.
 */
class SyncCleanupTask implements Runnable {
    final PartitionLoadTask2 owner;

    SyncCleanupTask(PartitionLoadTask2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BacktestingToolDataManager.getInstance().getSettingsHolder().clearActive(owner.template);
    }
}
