package jfix;

/**
 * The answer to an account synchronization request: the entries (partitions) of the account.
 */
public class AccountSyncResult extends AccountEntries
{
	private static final long serialVersionUID = 1L;
}
