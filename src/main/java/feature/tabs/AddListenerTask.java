package feature.tabs;

import java.awt.event.ContainerListener;

/**
 * Adds a container listener to the frame panel of each visited tab.
 */
class AddListenerTask implements TabVisitor {
    final DesktopTabContainer owner;
    final ContainerListener listener;

    AddListenerTask(DesktopTabContainer owner, ContainerListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        tab.getPanel().addContainerListener(listener);
    }
}
