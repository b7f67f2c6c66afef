package jfix;

/**
 * The answer to a lightweight request about one account: the fields the server sent.
 */
public class AccountResult
{
	private final TextCodec m_fields;

	public AccountResult(TextCodec fields)
	{
		m_fields = fields;
	}

	@Override
	public String toString()
	{
		return "AccountResult" + m_fields;
	}
}
