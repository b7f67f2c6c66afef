package feature.tabs;

import feature.desktop.TabChangeListener;

/**
 * Adds a tab change listener to each visited tab.
 */
class AddTabChangeListenerTask implements TabVisitor {
    final DesktopTabContainer owner;
    final TabChangeListener listener;

    AddTabChangeListenerTask(DesktopTabContainer owner, TabChangeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        tab.addListener(listener);
    }
}
