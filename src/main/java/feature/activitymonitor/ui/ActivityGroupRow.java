package feature.activitymonitor.ui;

import jalrotor.def.AccountSpec;

import jclient.Contract2;
import jclient.GroupRowData;
import jclient.PageModel;

/**
 * The row that heads a group of activity rows (the trades of one day, say) for an account.
 */
public class ActivityGroupRow extends GroupRowData {

    public ActivityGroupRow(PageModel model, Contract2 contract, AccountSpec account) {
        super(model);
        setContract(contract);
        setAccountSpec(account);
    }
}
