/*
 * Runnable that saves the collector's gathered results through SnapshotManager, using the
 * collector's owner.
 */
package feature.backtesting.data;

class TemplateSaveTask implements Runnable {
    final ContractCollector owner;

    TemplateSaveTask(ContractCollector collector) {
        this.owner = collector;
    }

    @Override
    public void run() {
        SnapshotManager.save(owner.owner, owner.results);
    }

}
