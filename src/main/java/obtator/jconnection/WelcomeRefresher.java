package obtator.jconnection;

import javax.swing.SwingUtilities;

/**
 * Refreshes the welcome screen on the Swing thread whenever the login's state changed.
 */
public class WelcomeRefresher {
    public void refreshLater() {
        SwingUtilities.invokeLater(new WelcomeRunnable(this));
    }
}
