package jclient.page.grouping;

import jclient.MarketDataContract;

/**
 * Stands for a row that is being placed into a group: it has the row's group key and account, so
 * that the page's sort comparator can tell where the row belongs.
 */
class PlaceholderRow extends KeyedAccountRow {

    PlaceholderRow(RowGroupBuilder builder, AccessMarker marker, GroupingController controller, MarketDataContract account) {
        // The marker is never read and may be null.
        super(controller, GroupingController.getPageModel(controller), account, builder.rowKey);
    }
}
