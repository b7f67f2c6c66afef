package belvalio;

import java.io.Serializable;
import java.util.Objects;

/**
 * What a saved market window needs to ask for the same combination again when it is restored:
 * the combination's key and legs, its symbol, security type and currency, its description, and
 * the route and options it was shown with.
 */
public final class ComboDataKey implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String m_comboKey;
	private String m_symbol;
	private String m_secType;
	private String m_currency;
	private String m_legs;
	private String m_description;
	private String m_route;
	private String m_options;

	/** For reading saved settings. */
	private ComboDataKey()
	{
	}

	public ComboDataKey(String comboKey, String symbol, String secType, String currency, String legs,
			String description, String route, String options)
	{
		m_comboKey = comboKey;
		m_symbol = symbol;
		m_secType = secType;
		m_currency = currency;
		m_legs = legs;
		m_description = description;
		m_route = route;
		m_options = options;
	}

	public String getComboKey()
	{
		return m_comboKey;
	}

	public String getSymbol()
	{
		return m_symbol;
	}

	public String getSecType()
	{
		return m_secType;
	}

	public String getCurrency()
	{
		return m_currency;
	}

	public String getLegs()
	{
		return m_legs;
	}

	public String getDescription()
	{
		return m_description;
	}

	public String getRoute()
	{
		return m_route;
	}

	public String getOptions()
	{
		return m_options;
	}

	/** Keys are equal when their combination keys are. */
	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ComboDataKey && Objects.equals(m_comboKey, ((ComboDataKey) obj).m_comboKey);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(m_comboKey);
	}

	@Override
	public String toString()
	{
		return m_description != null ? m_description : m_comboKey;
	}
}
