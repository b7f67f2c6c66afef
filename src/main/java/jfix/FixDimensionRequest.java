package jfix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the requests about an account's models. The body carries the request kind in 6040,
 * the request id in 6556 and the operation in 6580; the answer carries the id back.
 */
public abstract class FixDimensionRequest extends FixRequest
{
	/** Kind 6040 of the model messages. */
	public static final int MODEL_MESSAGE = 120;
	public static final int OPERATION = 6580;

	/** What is asked about the models, with the value of tag 6580. */
	public enum RequestType
	{
		GET_MODELS,
		MODELS,
		CREATE_MODEL,
		UPDATE_MODEL,
		DELETE_MODEL,
		GET_ACCOUNTS;

		/** The operation of a message; null for a value no operation has. */
		public static RequestType fromFixValue(int value)
		{
			return value >= 0 && value < values().length ? values()[value] : null;
		}

		public int fixValue()
		{
			return ordinal();
		}
	}

	private static final AtomicInteger s_nextId = new AtomicInteger(1);

	private final String m_id = "M" + s_nextId.getAndIncrement();
	private final RequestType m_type;

	protected FixDimensionRequest(RequestType type)
	{
		m_type = type;
	}

	public String getId()
	{
		return m_id;
	}

	public RequestType getType()
	{
		return m_type;
	}

	@Override
	public void writeBody(StringBuffer body)
	{
		appendField(body, 6040, MODEL_MESSAGE);
		appendField(body, 6556, m_id);
		appendField(body, OPERATION, m_type.fixValue());
		writeFields(body);
	}
}
