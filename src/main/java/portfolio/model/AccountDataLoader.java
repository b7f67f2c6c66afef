/*
 * Loads an account's NLV asynchronously by sending the account to the NLV service, with the
 * caller's callback wrapped in an AccountLoadCallback bound to this loader.
 */
package portfolio.model;

import jalrotor.models.Callback;
import jclient.AccountsNlv;
import jutils.AsyncLoader;

class AccountDataLoader implements AsyncLoader<String, AccountsNlv> {

    /**
     * Kept for callbacks built with this loader; load itself does not read it.
     */
    final ModelManager modelMgr;

    AccountDataLoader(ModelManager manager) {
        modelMgr = manager;
    }

    @Override
    public void load(String account, Callback<AccountsNlv> callback) {
        ModelManager.services().getNlvService().request(account, new AccountLoadCallback(this, callback));
    }
}
