package jclient;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Shows the errors of the session to the user, over the main window once there is one.
 */
public final class ErrorDialogs {

    private ErrorDialogs() {
    }

    /** Shows the error in a message dialog on the event thread. */
    public static void showError(AppContext session, final String error) {
        final Component owner = session != null && session.hasMainWindow() ? AppContext.getMainFrame() : null;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                JOptionPane.showMessageDialog(owner, error, "Error", JOptionPane.ERROR_MESSAGE);
            }
        });
    }
}
