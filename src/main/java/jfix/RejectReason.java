package jfix;

/**
 * Why the server rejected an order: its reason code (FIX tag 103) and text (58).
 */
public class RejectReason
{
	private final int m_code;
	private final String m_text;

	public RejectReason(int code, String text)
	{
		m_code = code;
		m_text = text;
	}

	@Override
	public String toString()
	{
		return m_text != null ? m_text : "Rejected (" + m_code + ")";
	}
}
