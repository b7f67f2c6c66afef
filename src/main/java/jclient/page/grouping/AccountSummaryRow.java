package jclient.page.grouping;

import jclient.PageModel;
import jclient.Contract2;
import jclient.AbstractRowData;

/**
 * Row tied to one account, which getAccount returns. Everything else comes from AbstractRowData.
 */
class AccountSummaryRow extends AbstractRowData {

    final Contract2 account;
    final GroupingController controller;

    @Override
    public Contract2 getAccount() { return account; }

    AccountSummaryRow(GroupingController controller, PageModel model, Contract2 account)
    {
        super(model);
        this.controller = controller;
        this.account = account;
    }

}
