package elrelin;

/**
 * How often a bond pays its coupon. Sorting uses the ordinal, from the rarest to the most frequent.
 */
public enum PaymentFrequency
{
	AT_MATURITY("At Maturity"),
	ANNUAL("Annual"),
	SEMI_ANNUAL("Semi-Annual"),
	QUARTERLY("Quarterly"),
	MONTHLY("Monthly");

	private final String m_text;

	PaymentFrequency(String text)
	{
		m_text = text;
	}

	public int getOrdinal()
	{
		return ordinal();
	}

	@Override
	public String toString()
	{
		return m_text;
	}
}
