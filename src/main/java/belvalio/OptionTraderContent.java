package belvalio;

/**
 * The saved state of one option trader page: whether it follows the linked windows and whether
 * it shows the volatility section. A new page starts from the user's option trader settings.
 */
public class OptionTraderContent extends AbstractContent
{
	private static final long serialVersionUID = 1L;

	private boolean m_linked;
	private boolean m_volatilityEnabled;

	public OptionTraderContent(OptionTraderSettings settings)
	{
		m_linked = settings == null || settings.isLinked();
		m_volatilityEnabled = settings == null || settings.isVolatilityEnabled();
	}

	public boolean isLinked()
	{
		return m_linked;
	}

	public void setLinked(boolean linked)
	{
		if (m_linked != linked)
		{
			m_linked = linked;
			fireContentChanged();
		}
	}

	public boolean isVolatilityEnabled()
	{
		return m_volatilityEnabled;
	}

	public void setVolatilityEnabled(boolean enabled)
	{
		if (m_volatilityEnabled != enabled)
		{
			m_volatilityEnabled = enabled;
			fireContentChanged();
		}
	}
}
