package jfix;

import jalrotor.def.AccountSpec;

/**
 * The result of a model query: the query id (6556) and the value found (6582). The result names
 * the model it is about (account 1, model 6581) and the model the query was made for (account
 * 6095, model 6096).
 */
public class QueryResult
{
	private final String m_id;
	private final String m_value;
	private final AccountSpec m_payloadSpec;
	private final AccountSpec m_requestSpec;

	public QueryResult(FixMessage msg)
	{
		m_id = msg.getFirst("6556");
		m_value = msg.getFirst("6582");
		m_payloadSpec = spec(msg, "1", "6581");
		m_requestSpec = spec(msg, "6095", "6096");
	}

	private static AccountSpec spec(FixMessage msg, String accountTag, String modelTag)
	{
		return msg.contains(accountTag) || msg.contains(modelTag)
				? new AccountSpec(msg.getFirst(accountTag), msg.getFirst(modelTag)) : null;
	}

	public String getId()
	{
		return m_id;
	}

	public String getValue()
	{
		return m_value;
	}

	/** The model the result is about, or null when it names none. */
	public AccountSpec getPayloadSpec()
	{
		return m_payloadSpec;
	}

	/** The model the query was made for, or null when the result does not say. */
	public AccountSpec getRequestSpec()
	{
		return m_requestSpec;
	}
}
