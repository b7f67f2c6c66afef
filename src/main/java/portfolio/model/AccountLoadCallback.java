package portfolio.model;

import jalrotor.models.Callback;

import jclient.AccountsNlv;
import jclient.NlvCallback;

import jutils.AsyncLoader;

/**
 * Hands the net liquidation values that a loader asked for to the caller's callback, on the
 * session's task queue.
 */
class AccountLoadCallback implements NlvCallback {

    final AsyncLoader<String, AccountsNlv> loader;
    final Callback<AccountsNlv> callback;

    AccountLoadCallback(AsyncLoader<String, AccountsNlv> loader, Callback<AccountsNlv> callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void execute(final AccountsNlv nlv) {
        ModelManager.log("AccountsNLV received %s", nlv);
        ModelManager.getAppContext().post(new Runnable() {
            @Override
            public void run() {
                callback.execute(nlv);
            }
        });
    }
}
