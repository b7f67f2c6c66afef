/*
 * Runnable that merges loaded rows into the page row matching a partition's scope key, then
 * refreshes the page so the new rows show.
 */
package feature.partitions.ui;

import feature.partitions.PartitionContents;

import java.util.Map;

class PartitionUpdateTask implements Runnable {
    final ModelPartitionLoader owner;
    final PartitionContents p;
    final Map rows;

    PartitionUpdateTask(ModelPartitionLoader owner, PartitionContents p, Map rows) {
        this.owner = owner;
        this.p = p;
        this.rows = rows;
    }

    @Override
    public void run() {
        PartitionPage page = owner.page;

        // If we aren't partitioning, then just return, as there is no need to
        // update rows.
        if (PartitionPage.modeOf(page) == PortfolioPartitionPage$PartitionMode.NO_PARTITION)
            return;

        // A missing row ends the task quietly: no rows are added and the page is not refreshed.
        ExpandableRow row = PartitionPage.findRow(page, p.getScope().getKey());

        if (row == null)
            return;

        row.addRows(p.getScope(), p, rows);

        page.refresh();
    }
}
