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

	/** The value sent under the tag, or null. */
	public String getValue(int tag)
	{
		return m_fields.getFirst(String.valueOf(tag));
	}

	/** The number sent under the tag, or NaN when there is none. */
	public double getDouble(int tag)
	{
		return TextCodec.parseDouble(getValue(tag));
	}

	@Override
	public String toString()
	{
		return "AccountResult" + m_fields;
	}
}
