package jalrotor;

/**
 * Account names with a meaning of their own.
 */
public final class AccountIds
{
	/** The name under which the session's default account is shown. */
	public static final String DEFAULT = "Default";

	private AccountIds()
	{
	}
}
