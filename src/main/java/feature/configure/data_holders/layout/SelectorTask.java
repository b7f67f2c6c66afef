package feature.configure.data_holders.layout;

/**
 * Applies the feature selector to the columns of a column selector again.
 */
class SelectorTask implements Runnable {

    final ColumnSelectorPanel owner;

    SelectorTask(ColumnSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshAll();
    }
}
