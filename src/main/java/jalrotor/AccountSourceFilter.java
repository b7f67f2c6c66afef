package jalrotor;

/**
 * Decides which accounts an account chooser offers. A restrictive filter leaves out the accounts
 * the session may only read.
 */
public abstract class AccountSourceFilter
{
	protected boolean isRestrictive()
	{
		return true;
	}
}
