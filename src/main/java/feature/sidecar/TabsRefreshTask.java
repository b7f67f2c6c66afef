package feature.sidecar;

/**
 * Builds the tabs of a side panel again after its models changed.
 */
class TabsRefreshTask implements Runnable {
    final TabbedSidePanel panel;

    TabsRefreshTask(TabbedSidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        TabbedSidePanel.rebuildTabsOf(panel);
    }
}
