package feature.configure.data_holders.layout;

/**
 * Ends hiding the disabled columns: the groups are built again without them, then the transition
 * completes.
 */
class HideDisabledTask implements Runnable {

    final ColumnSelectorPanel owner;
    final CompletionCallback callback;

    HideDisabledTask(ColumnSelectorPanel owner, CompletionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.regroup();
        callback.complete();
    }
}
