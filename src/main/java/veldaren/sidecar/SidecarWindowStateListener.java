/*
 * Follows state changes of the window that owns a sidecar. It ignores DesktopFrameEvent events and
 * cases with no sidecar. When the window is iconified, it hides the sidecar. Otherwise it asks the
 * controller to update, unless the owner is a locked DesktopToolWindow whose settings are
 * disabled.
 */
package veldaren.sidecar;

import feature.desktop.DesktopFrameEvent;
import feature.desktop.DesktopToolWindow;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class SidecarWindowStateListener implements WindowStateListener {

    final WindowSidecarController owner;

    SidecarWindowStateListener(WindowSidecarController owner) {
        super();
        this.owner = owner;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.WindowStateListener#windowStateChanged(java.awt.event
     * .WindowEvent)
     */
    @Override
    public void windowStateChanged(WindowEvent e) {
        if (e instanceof DesktopFrameEvent) {
            return;
        }
        if (this.owner.getSidecar() == null) {
            return;
        }
        // This is a bit test, so a new state that combines ICONIFIED with other flags also hides
        // the sidecar.
        if ((e.getNewState() & Frame.ICONIFIED) != 0) {
            this.owner.getSidecar().setShown(false, false);
            // Returning here skips the update for an iconified window.
            return;
        }
        if (WindowSidecarController.getOwner(this.owner) instanceof DesktopToolWindow) {
            final DesktopToolWindow toolWindow = (DesktopToolWindow) WindowSidecarController.getOwner(this.owner);
            // Both conditions are needed to skip the update. A tool window that is unlocked, or
            // one with enabled settings, still updates.
            if (toolWindow.isLocked() && !toolWindow.getSettings().isEnabled()) {
                return;
            }
        }
        this.owner.update();
    }
}
