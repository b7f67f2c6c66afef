package elrelin;

/**
 * The coupon of a bond: its kind ("Fixed", "Floating", "Zero") and its yearly rate in percent.
 * NONE stands for a contract without coupon data.
 */
public final class CouponType
{
	public static final CouponType NONE = new CouponType("", 0);

	private final String m_kind;
	private final double m_rate;

	public CouponType(String kind, double rate)
	{
		m_kind = kind;
		m_rate = rate;
	}

	public double getRate()
	{
		return m_rate;
	}

	/** The kind, followed by the rate when the bond pays one: "Fixed 4.25". */
	@Override
	public String toString()
	{
		return m_rate == 0 ? m_kind : m_kind + " " + m_rate;
	}
}
