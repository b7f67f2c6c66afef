package feature.desktop;

import java.awt.Rectangle;

/**
 * Passes changes of window bounds on to the desktop manager, which relays out the desktops they
 * touch, while it is active.
 */
public class DesktopBroadcaster {
    private final DesktopService m_manager;
    private boolean m_active = true;

    public DesktopBroadcaster(DesktopService manager) {
        m_manager = manager;
    }

    public void setActive(boolean active) {
        m_active = active;
    }

    public void broadcast(Rectangle bounds) {
        if (m_active) {
            m_manager.updateBounds(bounds);
        }
    }
}
