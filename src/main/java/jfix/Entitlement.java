package jfix;

/**
 * A data subscription that a feature needs, and the vendor who sells it; null vendor when the
 * data needs no subscription.
 */
public class Entitlement
{
	/** A seller of market or research data. */
	public static class Vendor
	{
		private final String m_name;

		public Vendor(String name)
		{
			m_name = name;
		}

		public String getName()
		{
			return m_name;
		}

		@Override
		public String toString()
		{
			return m_name;
		}
	}

	private final Vendor m_vendor;

	public Entitlement(Vendor vendor)
	{
		m_vendor = vendor;
	}

	public Vendor getVendor()
	{
		return m_vendor;
	}

	public static Vendor vendorOf(Entitlement entitlement)
	{
		return entitlement == null ? null : entitlement.getVendor();
	}
}
