package obtator.jclient;

/**
 * Shows in the login window that the network needs to be set up.
 */
class NetworkSetupLauncher implements Runnable {
    final LoginWindow window;

    NetworkSetupLauncher(LoginWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.onNoInternet();
    }
}
