package elrelin;

/**
 * The terms of a bond that the server sends with its contract: the coupon, how often it pays,
 * whether its price follows a pool factor, and the ratings of the agencies.
 */
public class BondDetails
{
	private final CouponType m_couponType;
	private final PaymentFrequency m_paymentFrequency;
	private final boolean m_factorAdjusted;
	private final boolean m_factorMultiplier;
	private final Ratings m_ratings = new Ratings();

	public BondDetails(CouponType couponType, PaymentFrequency paymentFrequency, boolean factorAdjusted,
			boolean factorMultiplier)
	{
		m_couponType = couponType != null ? couponType : CouponType.NONE;
		m_paymentFrequency = paymentFrequency;
		m_factorAdjusted = factorAdjusted;
		m_factorMultiplier = factorMultiplier;
	}

	public CouponType getCouponType()
	{
		return m_couponType;
	}

	/** How often the coupon is paid, or null when the server did not say. */
	public PaymentFrequency getPaymentFrequency()
	{
		return m_paymentFrequency;
	}

	public boolean hasPaymentFrequency()
	{
		return m_paymentFrequency != null;
	}

	/** Whether the price is quoted on the outstanding part of the principal (a pool factor). */
	public boolean isFactorAdjusted()
	{
		return m_factorAdjusted;
	}

	/** Whether the position's value is scaled by the bond factor as well as the multiplier. */
	public boolean hasFactorMultiplier()
	{
		return m_factorMultiplier;
	}

	public Ratings ratings()
	{
		return m_ratings;
	}

	/** The ratings of the agencies, both kept as slash separated lists ("MOODY/FITCH", "Aaa/AAA"). */
	public static class Ratings
	{
		private String m_agencies = "";
		private String m_ratings = "";

		public void setAgencies(String agencies)
		{
			m_agencies = agencies != null ? agencies : "";
		}

		public void setRatings(String ratings)
		{
			m_ratings = ratings != null ? ratings : "";
		}

		/** Each agency with its rating, "MOODY Aaa, FITCH AAA". */
		@Override
		public String toString()
		{
			String[] agencies = m_agencies.split("/");
			String[] ratings = m_ratings.split("/");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < agencies.length && i < ratings.length; i++)
			{
				if (sb.length() > 0)
					sb.append(", ");
				sb.append(agencies[i]).append(' ').append(ratings[i]);
			}
			return sb.toString();
		}
	}
}
