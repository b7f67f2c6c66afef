package feature.partitions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Accepts the changes of a set of accounts, by account id.
 */
class AccountFilter {

    /** The kinds of accounts that a filter can take in besides the listed ones. */
    enum Filter {
        SUBACCOUNTS,
        NOT_U_ACCOUNTS
    }

    private final Set<String> accountIds;

    AccountFilter(Set<String> accountIds) {
        this.accountIds = Collections.unmodifiableSet(new HashSet<>(accountIds));
    }

    boolean accepts(String accountId) {
        return accountId != null && accountIds.contains(accountId);
    }
}
