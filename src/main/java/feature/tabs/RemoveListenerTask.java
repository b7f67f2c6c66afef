package feature.tabs;

import java.awt.event.ContainerListener;

/**
 * Removes a container listener to the frame panel of each visited tab.
 */
class RemoveListenerTask implements TabVisitor {
    final DesktopTabContainer owner;
    final ContainerListener listener;

    RemoveListenerTask(DesktopTabContainer owner, ContainerListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        tab.getPanel().removeContainerListener(listener);
    }
}
