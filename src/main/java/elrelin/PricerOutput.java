package elrelin;

/**
 * The pricing model that values a derivative: its code, the provider behind it, and whether it
 * is the primary model or a secondary one.
 */
public class PricerOutput
{
	private final String m_code;
	private final boolean m_primary;
	private final String m_providerName;
	private final String m_providerCode;

	public PricerOutput(String code, boolean primary, String providerName, String providerCode)
	{
		m_code = code;
		m_primary = primary;
		m_providerName = providerName;
		m_providerCode = providerCode;
	}

	public String getCode()
	{
		return m_code;
	}

	/** The ticker that the model prices from: its code names it. */
	public String getBaseTicker()
	{
		return m_code;
	}

	public boolean isPrimary()
	{
		return m_primary;
	}

	public String getProviderName()
	{
		return m_providerName;
	}

	public String getProviderCode()
	{
		return m_providerCode;
	}
}
