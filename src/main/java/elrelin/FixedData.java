package elrelin;

/**
 * The parts of a fixed income definition that come as values of their own: how the security
 * matures and its identifiers.
 */
public final class FixedData
{
	private FixedData()
	{
	}

	/**
	 * How a fixed income security matures.
	 */
	public enum MaturityType
	{
		/** Matures at the end of its term. */
		FIXED,
		/** Has no maturity date. */
		PERPETUAL,
		/** Matures at the end of its term unless the holder extends it. */
		EXTENDIBLE;

		/**
		 * The maturity as shown: the base, with the currency when there is one, for a security
		 * that matures; the kind alone for a perpetual one.
		 */
		public String tagToDisplay(String base, String currency)
		{
			if (this == PERPETUAL)
				return "Perpetual";
			String text = currency == null || currency.isEmpty() ? base : base + " " + currency;
			return this == EXTENDIBLE ? text + " (extendible)" : text;
		}

		/** The type named by the text, null when it names none. */
		static MaturityType fromText(String text)
		{
			for (MaturityType type : values())
			{
				if (type.name().equalsIgnoreCase(text))
					return type;
			}
			return null;
		}
	}

	/**
	 * The identifiers of a fixed income security, with the sizes of its best bid and offer as the
	 * definition gives them.
	 */
	public static final class Identifiers
	{
		private final String m_primary;
		private final String m_secondary;
		private final String m_bidSize;
		private final String m_askSize;

		public Identifiers(String primary, String secondary, String bidSize, String askSize)
		{
			m_primary = primary;
			m_secondary = secondary;
			m_bidSize = bidSize;
			m_askSize = askSize;
		}

		public String getPrimary()
		{
			return m_primary;
		}

		public String getSecondary()
		{
			return m_secondary;
		}

		public String getBidSize()
		{
			return m_bidSize;
		}

		public String getAskSize()
		{
			return m_askSize;
		}
	}
}
