package jclient.page.grouping;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.GroupRowData;
import jclient.PageModel;
import jclient.RowData;

import jtable.row.RowFilter;
import jtable.row.SortKey;

/**
 * Creates the group rows of a page and the keys that put its rows into groups.
 */
public interface PageRowFactory extends ITotalRowFactory {
    GroupRowData createGroupRow(PageModel model, SortKey key, RowData data, MarketDataContract account, AccountSpec spec);

    SortKey createGroupKey(RowData data, MarketDataContract account);

    /** The rows of the account that are left out of the groups; they stay where they are. */
    RowFilter createRowFilter(PageModel model, MarketDataContract account, AccountSpec accountSpec);

    boolean isGroupingSupported();
}
