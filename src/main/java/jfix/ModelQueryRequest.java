package jfix;

import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.def.AccountSpec;

/**
 * A query about a model of an account: kind 121 in 6040, the query id in 6556, the account in
 * tag 1, the model in 6581 and what is asked in 6582. The result (a QueryResult) carries the id
 * and the value found.
 */
public class ModelQueryRequest extends FixRequest
{
	public static final int MODEL_QUERY = 121;

	private static final AtomicInteger s_nextId = new AtomicInteger(1);

	private final String m_id = "Q" + s_nextId.getAndIncrement();
	private final AccountSpec m_spec;
	private final String m_query;

	public ModelQueryRequest(AccountSpec spec, String query)
	{
		m_spec = spec;
		m_query = query;
	}

	public String getId()
	{
		return m_id;
	}

	@Override
	public void writeFields(StringBuffer body)
	{
		appendField(body, 6040, MODEL_QUERY);
		appendField(body, 6556, m_id);
		if (m_spec != null)
		{
			appendField(body, 1, m_spec.getAccountId());
			appendField(body, ModelRequest.MODEL, m_spec.getModel());
		}
		appendField(body, ModelRequest.VALUE, m_query);
	}

	@Override
	public String toString()
	{
		return "ModelQuery(" + m_id + ", " + m_spec + ", " + m_query + ")";
	}
}
