package veldaren.sidecar;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

/**
 * Follows the activation of windows for a sidecar holder: when the owner of the holder's window
 * becomes active again, the window is refreshed, until the tracker is destroyed.
 */
class WindowTracker implements AWTEventListener
{
    final SidecarWindowHolder owner;

    WindowTracker(SidecarWindowHolder owner)
    {
        this.owner = owner;
        Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.WINDOW_EVENT_MASK);
    }

    @Override
    public void eventDispatched(AWTEvent event)
    {
        if (event.getID() != WindowEvent.WINDOW_ACTIVATED)
            return;
        SidecarWindow window = owner.getWindow();
        if (window == null || !window.isVisible())
            return;
        Window activated = ((WindowEvent) event).getWindow();
        if (activated == window.getOwnerWindow())
            SidecarWindowHolder.refreshHolder(owner);
    }

    void destroy()
    {
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
    }
}
