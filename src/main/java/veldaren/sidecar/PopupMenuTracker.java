/*
 * Watches a container for a SidecarHeader. It attaches the header's popup listener to each
 * JPopupMenu added and detaches it from each one removed, so the listener tracks exactly the menus
 * present. After any add or remove, it refreshes the header menu while that menu is active.
 */
package veldaren.sidecar;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

import javax.swing.JPopupMenu;

class PopupMenuTracker implements ContainerListener {

    final SidecarHeader owner;

    PopupMenuTracker(SidecarHeader owner) {
        super();
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see java.awt.event.ContainerListener#componentRemoved(java.awt.event.ContainerEvent)
     */
    @Override
    public void componentRemoved(ContainerEvent e) {
        if (e.getChild() instanceof JPopupMenu) {
            final JPopupMenu menu = (JPopupMenu) e.getChild();
            // Removal uses the same listener lookup as componentAdded, so the instance that was
            // added is the one removed.
            menu.removePopupMenuListener(SidecarHeader.getPopupListener(owner));
        }

        if (SidecarHeader.isMenuActive(owner)) {
            owner.getHeaderMenu().refresh();
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.ContainerListener#componentAdded(java.awt.event.ContainerEvent)
     */
    @Override
    public void componentAdded(ContainerEvent e) {
        if (e.getChild() instanceof JPopupMenu) {
            final JPopupMenu menu = (JPopupMenu) e.getChild();
            menu.addPopupMenuListener(SidecarHeader.getPopupListener(owner));
        }

        // This refresh runs for any added child, not only for popup menus.
        if (SidecarHeader.isMenuActive(owner)) {
            owner.getHeaderMenu().refresh();
        }
    }
}
