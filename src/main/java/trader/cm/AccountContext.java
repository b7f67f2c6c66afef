package trader.cm;

/**
 * The accounts that model management works on.
 */
public interface AccountContext {
	/** The current account, or null before one is chosen. */
	String getCurrentAccount();

	/** The account used while none is current. */
	String getDefaultAccount();

	/** Whether models may be set up for the account: any account with an id. */
	static boolean isAdministrable(String accountId) {
		return AccountFilter.accepts(accountId);
	}
}
