package solleza.xml;

import jmdclient.HmdsRequestType;

/**
 * Cancels the historical data query with the same request id.
 */
public class CancelQuery
{
	private final String m_requestId;
	private final HmdsRequestType m_requestType;

	public CancelQuery(String requestId, HmdsRequestType requestType)
	{
		m_requestId = requestId;
		m_requestType = requestType;
	}

	public String requestId()
	{
		return m_requestId;
	}

	public HmdsRequestType requestType()
	{
		return m_requestType;
	}

	@Override
	public String toString()
	{
		return "cancel(" + m_requestId + " " + m_requestType + ")";
	}
}
