/*
 * Runnable holding the RuntimeFlags passed at construction; its run method body is empty.
 */
package obtator.jconnection;

class ConnectionRunnable implements Runnable {
    final RuntimeFlags flags;

    ConnectionRunnable(RuntimeFlags flags) {
        this.flags = flags;
    }

    @Override
    public void run() {
    }
}
