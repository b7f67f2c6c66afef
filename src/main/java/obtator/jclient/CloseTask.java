/*
 * Runnable that closes the given frame's window when run.
 */
package obtator.jclient;

class CloseTask implements Runnable {
    final BaseFrame frame;

    CloseTask(BaseFrame frame) {
        this.frame = frame;
    }

    @Override
    public void run() {
        frame.closeWindow();
    }
}
