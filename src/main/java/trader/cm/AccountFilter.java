package trader.cm;

/**
 * Which accounts count towards portfolio targets: those with an id.
 */
public final class AccountFilter {
	private AccountFilter() {
	}

	public static boolean accepts(String accountId) {
		return accountId != null && !accountId.trim().isEmpty();
	}
}
