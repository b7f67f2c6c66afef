package feature.derivatives;

/**
 * Starts the next pending request of a derivatives load.
 */
class PendingFetchTask implements Runnable {
    final DerivativeLoader owner;

    PendingFetchTask(DerivativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DerivativeLoader.fetchPendingOf(owner);
    }
}
