package feature.backtesting.data;

/**
 * Stops the tool from showing a template that was deleted, once its holders have been told.
 */
class SyncCleanupTask implements Runnable {
    final TemplateRemoveTask owner;

    SyncCleanupTask(TemplateRemoveTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BacktestingToolDataManager.getInstance().getSettingsHolder().clearActive(owner.template);
    }
}
