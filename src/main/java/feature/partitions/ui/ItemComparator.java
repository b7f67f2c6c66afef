package feature.partitions.ui;

import java.util.Comparator;

/**
 * Orders order rows by their orders, as the page orders orders.
 */
class ItemComparator implements Comparator<ParentPositionRow> {

    @SuppressWarnings("unchecked")
    @Override
    public int compare(ParentPositionRow left, ParentPositionRow right) {
        return PartitionOrdersPage.getRowComparator().compare(left.order(), right.order());
    }
}
