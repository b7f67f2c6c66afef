package jclient;

import jalrotor.def.AccountSpec;

import jfix.BalanceList;

import jutils.async.ResultCallback;

import talrenex.PositionCalculator;

/**
 * Reads the data of an account once: the callback hears the account's calculator, with its
 * positions and values, as soon as the account's balances are known.
 */
public class AccountDataProcessor {

    public void requestAccountData(final AccountSpec spec, final ResultCallback<PositionCalculator> callback) {
        final AccountModel accounts = AppContext.getInstance().getAccountModel();
        ResultCallback<BalanceList> once = new ResultCallback<BalanceList>() {
            private boolean m_done;

            @Override
            public void onResult(BalanceList balances) {
                synchronized (this) {
                    if (m_done) {
                        return;
                    }
                    m_done = true;
                }
                accounts.unsubscribe(spec, this);
                callback.onResult(accounts.forSpec(spec));
            }
        };
        accounts.subscribe(spec, once);
    }
}
