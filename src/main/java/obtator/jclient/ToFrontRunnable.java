package obtator.jclient;

/**
 * Brings the owner's window to front whenever it is run.
 */
class ToFrontRunnable implements Runnable {

    ToFrontRunnable(final WindowHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.bringToFront();
    }

    final WindowHolder owner;
}
