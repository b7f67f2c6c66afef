package portfolio.model;

import jalrotor.def.AccountSpec;

import jalrotor.models.Callback;

import jclient.AccountValueMap;
import jclient.AccountValueMapCallback;
import jclient.AppContext;

/**
 * The portfolios of the models of the session's accounts: for a model, the net liquidation value
 * of each account that holds it.
 */
class PortfolioRegistry {

    /** The callback hears the net liquidation value of each account of the model. */
    void requestValues(String model, Callback<AccountValueMap> callback) {
        collectValues(model, new ValueMapForwardingCallback(this, callback));
    }

    private void collectValues(String model, AccountValueMapCallback callback) {
        AppContext app = AppContext.getInstance();
        AccountValueMap values = new AccountValueMap();
        for (String account : app.accountIds(null, false)) {
            if (app.getModelManager().getModelsForAccount(account).contains(model)) {
                AccountSpec spec = new AccountSpec(account, model);
                values.put(spec, app.getAccountModel().forSpec(spec).valueForKey("NetLiquidation"));
            }
        }
        callback.execute(values);
    }
}
