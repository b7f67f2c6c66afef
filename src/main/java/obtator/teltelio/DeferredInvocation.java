package obtator.teltelio;

/**
 * Runs after the login dialogs closed: the exit prompt of the failed authentication shows.
 */
class DeferredInvocation implements Runnable {
    final DeferredRunnable owner;

    DeferredInvocation(DeferredRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new ConnectTask(this.owner).run();
    }
}
