package jclient;

import jalrotor.def.AccountSpec;

/**
 * Told when the accounts of a request have been loaded.
 */
public interface AccountLoadListener {
    /**
     * @param requestId the request that loaded the accounts
     * @param selected the account to select, or null
     */
    void onAccountLoaded(int requestId, AccountSpec selected);
}
