package jfix;

/**
 * The state of an account as the server reports it; a restricted or closing account shows a
 * warning before an order is sent.
 */
public enum AccountState
{
	OPEN,
	RESTRICTED,
	CLOSING_ONLY;

	public boolean needsWarning()
	{
		return this != OPEN;
	}
}
