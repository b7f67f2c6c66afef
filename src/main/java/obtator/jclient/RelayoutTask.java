package obtator.jclient;

/**
 * Lays the login window out again.
 */
class RelayoutTask implements Runnable {
    final LoginWindow window;

    RelayoutTask(LoginWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.updateLayout();
    }
}
