package jfix;

/**
 * The summary of an account as the account listeners are told it: its code, the sub-accounts
 * under it and whether it is closed or frozen, as far as the session knows them.
 */
public class ExecutionReport extends AccountSummary
{
	/**
	 * @param summary what the session knows of the account; null before its summary arrived
	 */
	public ExecutionReport(String accountCode, AccountSummary summary)
	{
		super(accountCode, summary == null ? null : summary.getSecondaryCode(),
				summary == null ? null : summary.getSubAccounts(), summary != null && summary.isClosed(),
				summary != null && summary.isFrozen());
	}

	@Override
	public String toString()
	{
		return "ExecutionReport(" + getPrimaryCode() + " " + getSubAccounts() + (isClosed() ? " closed" : "")
				+ (isFrozen() ? " frozen" : "") + ")";
	}
}
