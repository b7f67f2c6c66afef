package jfix;

/**
 * How a broker fills a client order against another client: by soliciting the other side, or by
 * facilitating it from the broker's own account. The value goes in tag 6131.
 */
public enum FixCrossType
{
	SOLICITATION("S"),
	FACILITATION("F");

	private final String m_fixValue;

	private FixCrossType(String fixValue)
	{
		m_fixValue = fixValue;
	}

	public String getFixValue()
	{
		return m_fixValue;
	}
}
