package feature.tabs;

/**
 * Prepares each visited tab that is not loaded yet.
 */
class TabPrimeTask implements TabVisitor {
    final DesktopTabContainer owner;

    TabPrimeTask(DesktopTabContainer owner) {
        this.owner = owner;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        if (!tab.isLoaded()) {
            tab.init();
        }
    }
}
