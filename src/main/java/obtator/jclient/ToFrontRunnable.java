/*
 * Runnable that calls closeWindow on its MainWindow owner, which BaseFrame implements as
 * JFrame.toFront.
 */
package obtator.jclient;

class ToFrontRunnable implements Runnable {

    ToFrontRunnable(final MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.closeWindow();
    }

    final MainWindow owner;
}
