/*
 * Orders sort keys through SortKey.compareWith, passing ascending for both direction arguments;
 * the stored controller takes no part in the comparison.
 */
package jclient.page.grouping;

import java.util.Comparator;

import jcolumn.sort.SortDirection;

import jtable.row.SortKey;

class RowComparator implements Comparator<SortKey>{
    final GroupingController controller;

    RowComparator(GroupingController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(SortKey a, SortKey b)
    {
        return a.compareWith(b, SortDirection.ASCENDING, SortDirection.ASCENDING);
    }
}
