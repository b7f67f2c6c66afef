package jfix;

/**
 * The side of an order or position, with its code in FIX tag 54 ('1' buy, '2' sell, '5' sell
 * short). The static methods work on the plain side codes that orders and quotes carry.
 */
public enum OrderSide
{
	BUY('1', "BUY"),
	SELL('2', "SELL"),
	SHORT('5', "SSHORT"),
	/** Any side: matches rows of both sides. */
	ANY('*', "ANY"),
	/** No side known. */
	NONE(' ', ""),
	/** The side that a new leg takes when none is given: buy. */
	DEFAULT('1', "BUY"),
	/** The side of a model rebalancing order, which the server works out. */
	REBALANCE('R', "REBALANCE");

	private final char m_code;
	private final String m_text;

	private OrderSide(char code, String text)
	{
		m_code = code;
		m_text = text;
	}

	public char getCode()
	{
		return m_code;
	}

	@Override
	public String toString()
	{
		return m_text;
	}

	/** Where rows of this side sort: buys first, then sells, then short sales. */
	public double getSortValue()
	{
		return m_code;
	}

	/** The side with this code; BUY, SELL and SHORT come first, so '1' gives BUY. */
	public static OrderSide fromCode(char code)
	{
		for (OrderSide side : values())
		{
			if (side.m_code == code)
				return side;
		}
		return NONE;
	}

	public static OrderSide fromChar(char code)
	{
		return fromCode(code);
	}

	public static boolean isBuy(char code)
	{
		return code == BUY.m_code;
	}

	/** Sell and sell short are both sells. */
	public static boolean isSell(char code)
	{
		return code == SELL.m_code || code == SHORT.m_code;
	}

	/** True when the code is neither a buy nor a sell. */
	public static boolean isUnset(char code)
	{
		return !isBuy(code) && !isSell(code);
	}

	public static boolean isUndefined(char code)
	{
		return isUnset(code);
	}

	/** The code of the other side: buy for any sell, sell for a buy; other codes stay. */
	public static char opposite(char code)
	{
		if (isBuy(code))
			return SELL.m_code;
		if (isSell(code))
			return BUY.m_code;
		return code;
	}

	public static char flip(char code)
	{
		return opposite(code);
	}

	public static int oppositeCode(char code)
	{
		return opposite(code);
	}

	/** The side's text, in lower case but for the first letter when capitalized is false. */
	public static String format(char code, boolean capitalized)
	{
		String text = fromCode(code).m_text;
		if (capitalized || text.isEmpty())
			return text;
		return text.charAt(0) + text.substring(1).toLowerCase();
	}
}
