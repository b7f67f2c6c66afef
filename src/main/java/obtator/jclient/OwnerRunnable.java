/*
 * Runnable that calls updateLayout on its LoginForm owner.
 */
package obtator.jclient;

class OwnerRunnable implements Runnable {

    OwnerRunnable(final LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateLayout();
    }

    final LoginForm owner;
}
