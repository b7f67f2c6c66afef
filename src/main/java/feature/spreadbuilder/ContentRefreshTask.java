package feature.spreadbuilder;

/**
 * Shows the builder's content again once its contract has changed.
 */
class ContentRefreshTask implements Runnable {
    final SpreadBuilder owner;

    ContentRefreshTask(SpreadBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getTab().getTabPanel().refresh();
    }
}
