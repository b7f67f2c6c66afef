package portfolio.model;

import jalrotor.def.AccountSpec;

import jclient.AccountValueMap;
import jclient.AppContext;

import jutils.async.ResultCallback;

import talrenex.PositionCalculator;

/**
 * The page of one model of a session: it reads the data of each account that holds the model and
 * applies it, with the accounts' net liquidation values, to the session's target.
 */
class PortfolioPage {
    final AccountSession session;
    final String modelName;

    PortfolioPage(AccountSession session, String modelName) {
        this.session = session;
        this.modelName = modelName;
    }

    /** Reads the accounts of the model and applies the data of each as it comes. */
    void load() {
        final AppContext app = AppContext.getInstance();
        AccountValueMap values = new AccountValueMap();
        for (String account : app.accountIds(null, false)) {
            if (app.getModelManager().getModelsForAccount(account).contains(modelName)) {
                AccountSpec spec = new AccountSpec(account, modelName);
                values.put(spec, app.getAccountModel().forSpec(spec).valueForKey("NetLiquidation"));
            }
        }
        final ExecutionCallback callback = new ExecutionCallback(this, values);
        for (final AccountSpec spec : values.keySet()) {
            app.getServices().getAccountDataProcessor().requestAccountData(spec, new ResultCallback<PositionCalculator>() {
                @Override
                public void onResult(PositionCalculator positions) {
                    callback.execute(new AccountData(positions, app.getAccountModel().getBalances(spec.getAccountId())));
                }
            });
        }
    }
}
