package feature.desktop;

import java.awt.AWTEvent;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

/**
 * Watches the windows of the application: when one changes its state, or the mouse lets go of
 * it after moving or resizing it, its bounds go to the desktop manager's broadcaster.
 */
class WindowBoundsWatcher implements AWTEventListener {
    final DesktopManager owner;

    WindowBoundsWatcher(DesktopManager owner) {
        this.owner = owner;
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        final int id = event.getID();
        if (id == WindowEvent.WINDOW_STATE_CHANGED || id == MouseEvent.MOUSE_RELEASED) {
            final Object source = event.getSource();
            if (source instanceof Window) {
                owner.getBroadcaster().broadcast(((Window) source).getBounds());
            }
        }
    }
}
