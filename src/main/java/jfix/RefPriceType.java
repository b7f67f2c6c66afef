package jfix;

/**
 * The price that risk figures are worked out from, with the key it is saved under.
 */
public enum RefPriceType
{
	LAST("last"),
	MIDPOINT("mid"),
	MARK("mark");

	public static final RefPriceType DEFAULT = LAST;

	private final String m_key;

	private RefPriceType(String key)
	{
		m_key = key;
	}

	public String getKey()
	{
		return m_key;
	}

	/** The price saved under the key; DEFAULT for an unknown key. */
	public static RefPriceType fromKey(String key)
	{
		for (RefPriceType type : values())
		{
			if (type.m_key.equals(key))
				return type;
		}
		return DEFAULT;
	}
}
