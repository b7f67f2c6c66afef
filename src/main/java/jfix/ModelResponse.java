package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jutils.ArString;

/**
 * The answer to a model request: the request id (6556), the operation (6580), the account (1),
 * the models (6581) with their values (6582), one of each per model, the accounts that hold a
 * model (6583), whether another user of the account made the change (6584) and an error (58).
 */
public class ModelResponse
{
	private final String m_requestId;
	private final FixDimensionRequest.RequestType m_type;
	private final String m_accountId;
	private final List<String> m_models;
	private final List<String> m_values;
	private final ArrayList<String> m_accounts;
	private final boolean m_delegated;
	private final String m_error;

	public ModelResponse(FixMessage msg)
	{
		m_requestId = msg.getFirst("6556");
		m_type = FixDimensionRequest.RequestType.fromFixValue(msg.getInt(String.valueOf(FixDimensionRequest.OPERATION)));
		m_accountId = msg.getFirst("1");
		m_models = values(msg, ModelRequest.MODEL);
		m_values = values(msg, ModelRequest.VALUE);
		m_accounts = new ArrayList<String>(values(msg, 6583));
		m_delegated = msg.getBoolean("6584");
		m_error = msg.getFirst("58");
	}

	/**
	 * An answer made from the session's own data: the models of the account with their values.
	 */
	public ModelResponse(FixDimensionRequest.RequestType type, String accountId, List<String> models,
			List<String> values)
	{
		m_requestId = null;
		m_type = type;
		m_accountId = accountId;
		m_models = models;
		m_values = values;
		m_accounts = new ArrayList<String>();
		m_delegated = false;
		m_error = null;
	}

	private static List<String> values(FixMessage msg, int tag)
	{
		ArString values = msg.get(String.valueOf(tag));
		return values == null ? Collections.<String>emptyList() : values;
	}

	public String getRequestId()
	{
		return m_requestId;
	}

	public FixDimensionRequest.RequestType getType()
	{
		return m_type;
	}

	public String getAccountId()
	{
		return m_accountId;
	}

	public List<String> getModels()
	{
		return m_models;
	}

	public List<String> getValues()
	{
		return m_values;
	}

	public ArrayList<String> getAccounts()
	{
		return m_accounts;
	}

	/** True when the change was made by another session, not asked for here. */
	public boolean isDelegated()
	{
		return m_delegated;
	}

	public String getError()
	{
		return m_error;
	}
}
