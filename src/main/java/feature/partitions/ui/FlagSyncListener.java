package feature.partitions.ui;

import jclient.PageModel;

import jutils.Listener;

/**
 * Keeps the page's structure mode in step with the partition settings when its model changes.
 */
class FlagSyncListener implements Listener<PageModel> {
    final PartitionOrdersPage page;

    FlagSyncListener(PartitionOrdersPage page) {
        this.page = page;
    }

    @Override
    public void onEvent(PageModel model) {
        boolean structureMode = page.getClient().getConfig().getPortfolioConfig().getPartitionConfig().isStructureMode();
        if (structureMode != PartitionOrdersPage.isInStructureMode(page)) {
            PartitionOrdersPage.applyStructureMode(page, structureMode);
        }
    }
}
