package jclient;

import jalrotor.def.AccountSpec;

import jfix.BalanceList;

import jutils.ResultCallback;

/**
 * Asks the server once for the balances of an account, as they stand after the expiring
 * positions are settled, and hands the answer to the caller's callback.
 */
public class PostExpirationMarginRequestMgr {
    public void request(final AccountSpec account, final ResultCallback<BalanceList> callback) {
        final AccountModel model = AppContext.getInstance().getAccountModel();
        model.subscribe(account, new ResultCallback<BalanceList>() {
            @Override
            public void onResult(BalanceList balances) {
                model.unsubscribe(account, this);
                callback.onResult(balances);
            }

            @Override
            public void onError(Throwable error) {
                model.unsubscribe(account, this);
                callback.onError(error);
            }
        });
    }
}
