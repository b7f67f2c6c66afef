package jfix;

/**
 * Base of the requests that the server answers by request id: the id goes out in tag 320.
 */
public abstract class RequestIdMessageBase extends FixMessageBase
{
	public static final int REQUEST_ID = 320;

	private final String m_requestId;

	protected RequestIdMessageBase(char msgType, Object requestId)
	{
		super(msgType);
		m_requestId = requestId == null ? null : String.valueOf(requestId);
	}

	public String getRequestId()
	{
		return m_requestId;
	}

	/** Writes the request id, which the answer carries back. */
	protected void writeHeader(StringBuffer sb)
	{
		appendField(sb, REQUEST_ID, m_requestId);
	}
}
