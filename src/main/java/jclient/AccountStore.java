package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jalrotor.models.Callback;

/**
 * Keeps the account list that the user last chose, such as the accounts of a partition.
 */
public class AccountStore {
    private volatile List<?> m_accounts = Collections.emptyList();

    /** Keeps a copy of the accounts; the callback hears whether they were stored. */
    public void save(List<?> accounts, Callback<Boolean> callback) {
        m_accounts = accounts == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Object>(accounts));
        callback.execute(Boolean.TRUE);
    }
}
