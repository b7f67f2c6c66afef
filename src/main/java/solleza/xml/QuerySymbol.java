package solleza.xml;

import solleza.QueryType;

/**
 * Routing tag of a query: the request id under which its handler waits, a readable label and the
 * object that owns the handler.
 */
public class QuerySymbol
{
	private final String m_requestId;
	private final String m_label;
	private final Object m_owner;
	private QueryType m_type;

	public QuerySymbol(String requestId, String label, Object owner)
	{
		m_requestId = requestId;
		m_label = label;
		m_owner = owner;
	}

	public String getRequestId()
	{
		return m_requestId;
	}

	public void setType(QueryType type)
	{
		m_type = type;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof QuerySymbol && m_requestId.equals(((QuerySymbol) o).m_requestId);
	}

	@Override
	public int hashCode()
	{
		return m_requestId.hashCode();
	}

	@Override
	public String toString()
	{
		return m_label + "[" + m_requestId + (m_type != null ? " " + m_type : "") + "] of " + m_owner;
	}
}
