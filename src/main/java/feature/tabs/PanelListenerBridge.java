/*
 * Keeps the owner's container listeners attached to the inner panel of each desktop panel's tab as
 * desktop panels enter or leave the container this bridge listens on. On removal it detaches each
 * listener from that tab's panel. On addition it removes each listener and then adds it again, so
 * repeated adds do not pile up duplicate registrations.
 */
package feature.tabs;

import feature.desktop.DesktopPanel;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class PanelListenerBridge implements ContainerListener {
    /**
     * This is the container whose listener list is read again on every event, so listeners added
     * to it later are picked up.
     */
    final DesktopTabContainer owner;

    PanelListenerBridge(DesktopTabContainer owner) {
        this.owner = owner;
    }

    @Override
    public void componentRemoved(ContainerEvent event) {
        boolean trace = DesktopTabContainer.debugFlag;
        if (event.getChild() instanceof DesktopPanel) {
            for (ContainerListener l : DesktopTabContainer.getListeners(owner)) {
                ((DesktopPanel) event.getChild()).getTab().getPanel().removeContainerListener(l);
                if (trace) {
                    break;
                }
            }
        }
    }

    @Override
    public void componentAdded(ContainerEvent event) {
        boolean trace = DesktopTabContainer.debugFlag;
        if (event.getChild() instanceof DesktopPanel) {
            for (ContainerListener l : DesktopTabContainer.getListeners(owner)) {
                ((DesktopPanel) event.getChild()).getTab().getPanel().removeContainerListener(l);
                ((DesktopPanel) event.getChild()).getTab().getPanel().addContainerListener(l);
                if (trace) {
                    break;
                }
            }
        }
    }
}
