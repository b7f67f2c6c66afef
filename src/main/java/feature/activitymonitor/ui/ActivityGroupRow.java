package feature.activitymonitor.ui;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.GroupRowData;
import jclient.PageModel;

/**
 * The row that heads a group of activity rows (the trades of one day, say) for an account.
 */
public class ActivityGroupRow extends GroupRowData {

    public ActivityGroupRow(PageModel model, MarketDataContract contract, AccountSpec account) {
        super(model);
        setContract(contract);
        setAccountSpec(account);
    }
}
