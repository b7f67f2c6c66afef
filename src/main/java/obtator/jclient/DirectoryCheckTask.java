package obtator.jclient;

import javax.swing.SwingUtilities;

/**
 * Chooses the settings directory of the user of the login window, on the Swing thread.
 */
class DirectoryCheckTask implements Runnable {
    final LoginWindow window;

    DirectoryCheckTask(LoginWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                LoginWindow.runTradesDirectorySelection(window);
            }
        });
    }
}
