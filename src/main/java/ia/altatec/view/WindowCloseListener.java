package ia.altatec.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Clears the helper's window reference when the window is closing or closed. */
class WindowCloseListener extends WindowAdapter {
    final ViewRenderHelper helper;

    /**
     * Constructs the object.
     */
    WindowCloseListener(ViewRenderHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Both closing and closed clear the reference, so it is dropped whichever event arrives.
        // The second call just sets null again.
        ViewRenderHelper.setWindow(this.helper, null);
    }

    @Override
    public void windowClosed(WindowEvent e) {
        ViewRenderHelper.setWindow(this.helper, null);
    }
}
