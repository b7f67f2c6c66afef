package feature.partitions.ui;

import jclient.PageModel;

import jutils.Listener;

/**
 * Keeps the page's structure mode in step with the partition settings when its model changes.
 */
class FlagSyncListener implements Listener<PageModel> {
    final PartitionPage2 page;

    FlagSyncListener(PartitionPage2 page) {
        this.page = page;
    }

    @Override
    public void onEvent(PageModel model) {
        boolean structureMode = page.getClient().getConfig().getPortfolioConfig().getPartitionConfig().isStructureMode();
        if (structureMode != PartitionPage2.isInStructureMode(page)) {
            PartitionPage2.applyStructureMode(page, structureMode);
        }
    }
}
