package feature.optionhedger.write;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import talrenex.AccountGroup;
import talrenex.PendingRequest;
import talrenex.Session;

/**
 * The accounts that the option hedger writes orders for: the group they were loaded from, the
 * request that still waits for them, and their keys.
 */
public class OptionHedger {
    private final Session session;
    private final Set<String> accountKeys = Collections.synchronizedSet(new LinkedHashSet<String>());
    private Set<String> accountKeySet = Collections.emptySet();
    private AccountGroup group;
    private PendingRequest pendingRequest;

    public OptionHedger(Session session) {
        this.session = session;
    }

    static Session getSession(OptionHedger hedger) {
        return hedger.session;
    }

    static void setGroup(OptionHedger hedger, AccountGroup group) {
        hedger.group = group;
    }

    static void setPendingRequest(OptionHedger hedger, PendingRequest request) {
        hedger.pendingRequest = request;
    }

    static Set<String> getAccountKeys(OptionHedger hedger) {
        return hedger.accountKeys;
    }

    static void setAccountKeySet(OptionHedger hedger, Set<String> keys) {
        hedger.accountKeySet = keys;
    }
}
