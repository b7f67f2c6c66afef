package jclient.page.grouping;

import jclient.PageModel;
import jclient.Contract2;
import jclient.AbstractRowData;

import jtable.row.SortKey;

/**
 * Row with a fixed account and group key. getGroupKey always returns the key given at
 * construction.
 */
class KeyedAccountRow extends AbstractRowData {

    final Contract2 account;
    final SortKey row;
    final GroupingController controller;

    @Override
    public Contract2 getAccount() { return account; }

    @Override
    public SortKey getGroupKey() { return row; }

    KeyedAccountRow(GroupingController controller, PageModel model, Contract2 account, SortKey rowKey)
    {
        super(model);
        this.controller = controller;
        this.account = account;
        row = rowKey;
    }

}
