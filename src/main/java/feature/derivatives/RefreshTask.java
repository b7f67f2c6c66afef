package feature.derivatives;

/**
 * Starts the next pending request of a derivatives load.
 */
class RefreshTask implements Runnable {
    final DerivativeLoader owner;

    RefreshTask(DerivativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DerivativeLoader.fetchPendingOf(owner);
    }
}
