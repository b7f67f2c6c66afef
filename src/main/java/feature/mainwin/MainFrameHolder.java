package feature.mainwin;

import jclient.AppContext;
import jclient.MainFrame;

/**
 * Holds the main frame of the session, which is made when it is first needed.
 */
public class MainFrameHolder {

    /** The main frame; null while it has not been made. */
    public MainFrame getFrame() {
        return AppContext.getInstance().hasMainWindow() ? AppContext.getMainFrame() : null;
    }

    /** Makes the main frame when it has not been made yet. */
    public void ensureFrame() {
        AppContext.getMainFrame();
    }
}
