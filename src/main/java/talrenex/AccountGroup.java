package talrenex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named group of accounts: its group name, key and label, and the keys of its accounts.
 */
public class AccountGroup {
    private final String m_group;
    private final String m_key;
    private final String m_label;
    private final List<String> m_accountKeys;

    public AccountGroup(String group, String key, String label, List<String> accountKeys) {
        m_group = group;
        m_key = key;
        m_label = label;
        m_accountKeys = Collections.unmodifiableList(new ArrayList<String>(accountKeys));
    }

    public List<String> getAccountKeys() {
        return m_accountKeys;
    }

    @Override
    public String toString() {
        return m_label + " (" + m_group + "/" + m_key + ")";
    }
}
