package solleza.xml;

import jfix.FixRequest;

/**
 * A historical data query as a message of the server connection: kind 20 in 6040, the request id
 * in 6556, the request type in 6557, the contract in 6008 and 55, the route in 100 and what is
 * asked (bar size, start and source) in 6558. The reply is of the same kind with the same 6556:
 * each line of the answer in 6559, or the server's error in 58.
 */
public class QueryMessage extends FixRequest
{
	public static final int HMDS_QUERY = 20;

	private final Query m_query;
	private final String m_route;

	/**
	 * @param route the farm that serves the query; null for the query's own service
	 */
	public QueryMessage(Query query, String route)
	{
		m_query = query;
		m_route = route;
	}

	@Override
	public void writeFields(StringBuffer body)
	{
		appendField(body, 6040, HMDS_QUERY);
		appendField(body, 6556, m_query.requestId());
		appendField(body, 6557, m_query.requestType().name());
		if (m_query.getContractId() != null)
			appendField(body, 6008, m_query.getContractId());
		if (m_query.getSymbol() != null)
			appendField(body, 55, m_query.getSymbol());
		appendField(body, 100, m_route != null ? m_route : m_query.service().name());
		appendField(body, 6558, m_query.getDescriptor());
	}

	@Override
	public String toString()
	{
		return "HmdsQuery(" + m_query + ")";
	}
}
