package feature.desktop;

import java.awt.Rectangle;
import java.awt.Window;

import veldaren.plaf.SidecarPanel;

import jutils.ErrorLog;

import obtator.desktop.SnapType;
import obtator.jclient.MainWindow;

/**
 * A desktop as the desktop manager keeps it: its window, whether the user hid it, and its sidecar
 * panel.
 */
public class DesktopEntry {
    private final DesktopHolder m_owner;
    private final SidecarPanel m_sidecarPanel = new SidecarPanel();
    private boolean m_hidden;

    public DesktopEntry(DesktopHolder owner) {
        m_owner = owner;
    }

    public DesktopHolder getOwner() {
        return m_owner;
    }

    public SidecarPanel getSidecarPanel() {
        return m_sidecarPanel;
    }

    public boolean isHidden() {
        return m_hidden;
    }

    /**
     * Hides or shows the desktop's window. Unless silent, the desktop manager tells the user.
     */
    public void setHidden(boolean hidden, boolean silent) {
        m_hidden = hidden;
        final Window window = m_owner.getDesktopWindow();
        window.setVisible(!hidden);
        if (!silent) {
            if (hidden) {
                DesktopController.getService().notifyHidden(m_owner, window);
            } else {
                DesktopController.getService().notifyShown(m_owner, window);
            }
        }
    }

    /**
     * Shows the desktop's window when it is visible and not hidden by the user, else hides it;
     * requestFocus brings a shown window to the front.
     */
    public void applyState(boolean visible, boolean requestFocus) {
        final Window window = m_owner.getDesktopWindow();
        final boolean show = visible && !m_hidden;
        window.setVisible(show);
        if (show && requestFocus) {
            window.toFront();
        }
    }

    /**
     * True when the window belongs to this desktop: it knows the desktop by its container name.
     */
    public boolean contains(MainWindow window) {
        return ErrorLog.areEqual(window.getUserName(), m_owner.getContainerName());
    }

    /**
     * Snaps the window to the top left corner of the desktop's window. Only SNAP snaps.
     */
    public boolean snap(MainWindow window, SnapType type) {
        if (type != SnapType.SNAP || !(window instanceof Window)) {
            return false;
        }
        final Rectangle bounds = m_owner.getDesktopWindow().getBounds();
        ((Window) window).setLocation(bounds.x, bounds.y);
        return true;
    }
}
