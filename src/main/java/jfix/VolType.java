package jfix;

/**
 * The unit volatility is shown in, with the key it is saved under.
 */
public enum VolType
{
	/** Yearly volatility, as a percentage. */
	ANNUAL("annual"),
	/** Volatility per calendar day. */
	DAILY("daily"),
	/** Volatility per business day. */
	DAILY_BUSINESS_DAYS("dailyBusiness"),
	/** Yearly volatility as a plain number rather than a percentage. */
	PERCENT("percent"),
	/** The implied volatility of an option. */
	IMPLIED("implied");

	/** The unit used until the user picks one. */
	public static final VolType DEFAULT = ANNUAL;

	private final String m_key;

	private VolType(String key)
	{
		m_key = key;
	}

	public String getKey()
	{
		return m_key;
	}

	/** The unit saved under the key; DEFAULT for an unknown key. */
	public static VolType fromKey(String key)
	{
		for (VolType type : values())
		{
			if (type.m_key.equals(key))
				return type;
		}
		return DEFAULT;
	}
}
