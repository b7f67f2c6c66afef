package solleza.xml;

/**
 * The error that the historical data server gave for a query.
 */
public class QueryError
{
	private final int m_code;
	private final String m_text;

	public QueryError(int code, String text)
	{
		m_code = code;
		m_text = text;
	}

	@Override
	public String toString()
	{
		return m_code + ": " + m_text;
	}
}
