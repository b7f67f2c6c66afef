/*
 * Page row holding one market data contract, which getAccount returns, and the grouping controller
 * it was built with; everything else comes from AbstractRowData.
 */
package jclient.page.grouping;

import jclient.PageModel;
import jclient.MarketDataContract;
import jclient.AbstractRowData;

class AccountGroupRow extends AbstractRowData {

    final MarketDataContract account;
    final GroupingController controller;

    @Override
    public MarketDataContract getAccount() { return account; }

    AccountGroupRow(GroupingController controller, PageModel model, MarketDataContract account)
    {
        super(model);
        this.controller = controller;
        this.account = account;
    }

}
