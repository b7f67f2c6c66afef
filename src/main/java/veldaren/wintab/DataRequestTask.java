package veldaren.wintab;

/**
 * Hands the latest market data of an updater to its view, when the updater's timer fires.
 */
class DataRequestTask implements Runnable {
    final FilteredDataUpdater owner;

    DataRequestTask(FilteredDataUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FilteredDataUpdater.pushLatest(owner);
    }
}
