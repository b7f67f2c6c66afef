package jclient;

import javax.swing.JFrame;

import feature.activityindicator.ActivityIndicatorPanel;

/**
 * A main window of the client, with its activity indicator.
 */
public interface MainWindow {
    /** The application's main frame, for dialogs that have no other owner. */
    static JFrame getFrame() {
        return AppContext.getMainFrame();
    }

    /** The indicator of pending orders and trades of the window, or null when it has none. */
    ActivityIndicatorPanel getActivityIndicator();
}
