package feature.clearing;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import jclient.AppContext;

/**
 * The accounts that only clear trades for others, as the server reports them; they are left out
 * where a user's own accounts are listed.
 */
public final class ClearingAccounts {
	private static volatile Set<String> s_accounts = Collections.emptySet();

	private ClearingAccounts() {
	}

	/** Replaces the clearing accounts with those the server reported. */
	public static void setAccounts(Collection<String> accountIds) {
		s_accounts = Collections.unmodifiableSet(new HashSet<String>(accountIds));
	}

	/** The clearing accounts that the server reported, in no order. */
	public static Set<String> getAccounts() {
		return s_accounts;
	}

	/** True for a clearing account, while the session clears for others. */
	public static boolean isClearing(String accountId) {
		return accountId != null && AppContext.getInstance().isClearingEnabled() && s_accounts.contains(accountId);
	}
}
