package trader.cm;

/**
 * Which accounts a tool supports: all accounts with an id.
 */
public final class AccountRules {
	private AccountRules() {
	}

	public static boolean isSupported(String accountId) {
		return AccountFilter.accepts(accountId);
	}
}
