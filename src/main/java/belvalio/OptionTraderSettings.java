package belvalio;

import feature.spreadbuilder.OptionSpreadConfig;

import java.io.Serializable;

import trader.option.data.OptionTraderConfig;

/**
 * The user's settings of the option trader: how a new page starts, linked or not and with the
 * volatility section shown or not, and the configuration of its tables, menus and buttons.
 */
public class OptionTraderSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean m_linked = true;
	private boolean m_volatilityEnabled = true;
	private transient OptionTraderConfig m_config;
	private OptionSpreadConfig m_spreadConfig = new OptionSpreadConfig();

	/** The settings of the Spread Builder. */
	public OptionSpreadConfig getSpreadConfig()
	{
		return m_spreadConfig;
	}

	public boolean isLinked()
	{
		return m_linked;
	}

	public void setLinked(boolean linked)
	{
		m_linked = linked;
	}

	public boolean isVolatilityEnabled()
	{
		return m_volatilityEnabled;
	}

	public void setVolatilityEnabled(boolean enabled)
	{
		m_volatilityEnabled = enabled;
	}

	/** The configuration of the option trader pages, made on first use. */
	public synchronized OptionTraderConfig getConfig()
	{
		if (m_config == null)
			m_config = new OptionTraderConfig();
		return m_config;
	}
}
