/*
 * Row data object pairing a market data contract with a fixed sort key; getGroupKey always returns
 * the final key given at construction, whatever setGroupKey later stores.
 */
package jclient.page.grouping;

import jclient.PageModel;
import jclient.MarketDataContract;
import jclient.AbstractRowData;

import jtable.row.SortKey;

class KeyedAccountRow extends AbstractRowData {

    final MarketDataContract account;
    final SortKey row;
    final GroupingController controller;

    @Override
    public MarketDataContract getAccount() { return account; }

    @Override
    public SortKey getGroupKey() { return row; }

    KeyedAccountRow(GroupingController controller, PageModel model, MarketDataContract account, SortKey rowKey)
    {
        super(model);
        this.controller = controller;
        this.account = account;
        row = rowKey;
    }

}
