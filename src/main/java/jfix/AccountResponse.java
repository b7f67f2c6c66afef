package jfix;

/**
 * The answer to an account snapshot request: the fields the server sent for the account.
 */
public class AccountResponse extends AccountResult
{
	public AccountResponse(TextCodec fields)
	{
		super(fields);
	}
}
