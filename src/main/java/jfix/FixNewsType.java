package jfix;

/**
 * The kinds of news message, by the value of FIX tag 61.
 */
public enum FixNewsType
{
	UNKNOWN_NEWS(0, false),
	/** A bulletin from an exchange. */
	NEWS_BULLETIN(1, true),
	EXCHANGE_UNAVAILABLE(2, true),
	EXCHANGE_AVAILABLE(3, true),
	/** A message written as HTML, such as a news feed item. */
	HTMLMSG(4, false);

	private final int m_code;
	private final boolean m_bulletin;

	private FixNewsType(int code, boolean bulletin)
	{
		m_code = code;
		m_bulletin = bulletin;
	}

	public static FixNewsType get(int code)
	{
		for (FixNewsType type : values())
		{
			if (type.m_code == code)
				return type;
		}
		return UNKNOWN_NEWS;
	}

	/** True for the kinds that the bulletin window shows. */
	public boolean showInBulletinWin()
	{
		return m_bulletin;
	}
}
