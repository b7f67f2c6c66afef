package feature.tabs;

import feature.desktop.TabChangeListener;

/**
 * Removes a tab change listener to each visited tab.
 */
class RemoveTabChangeListenerTask implements TabVisitor {
    final DesktopTabContainer owner;
    final TabChangeListener listener;

    RemoveTabChangeListenerTask(DesktopTabContainer owner, TabChangeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        tab.removeListener(listener);
    }
}
