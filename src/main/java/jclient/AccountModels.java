package jclient;

import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.models.AccountSetListener;

/**
 * The models of the advisor's accounts: whether there are any, and the listeners that hear of the
 * accounts of a model.
 */
public class AccountModels {
    private final AccountModel m_accounts;
    private final CopyOnWriteArrayList<AccountSetListener> m_listeners = new CopyOnWriteArrayList<AccountSetListener>();

    AccountModels(AccountModel accounts) {
        m_accounts = accounts;
    }

    /** True when the user has models. */
    public boolean isAvailable() {
        return m_accounts.hasModels();
    }

    public void addListener(AccountSetListener listener) {
        m_listeners.addIfAbsent(listener);
    }
}
