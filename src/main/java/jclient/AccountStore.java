package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.models.Callback;

/**
 * Keeps the account list that the user last chose, such as the accounts of a partition.
 */
public class AccountStore {
    private volatile List<?> m_accounts = Collections.emptyList();
    private final Map<String, Set<String>> m_sets = new ConcurrentHashMap<String, Set<String>>();
    private volatile String m_selected;

    /** Keeps a copy of the accounts; the callback hears whether they were stored. */
    public void save(List<?> accounts, Callback<Boolean> callback) {
        m_accounts = accounts == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Object>(accounts));
        callback.execute(Boolean.TRUE);
    }

    /** The id of the account set that is selected, or null. */
    public String getSelected() {
        return m_selected;
    }

    /** Selects the account set of the id, with its accounts. */
    public void setSelected(String id, Set<String> accounts) {
        m_sets.put(id, accounts);
        m_selected = id;
    }
}
