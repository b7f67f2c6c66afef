package jfix;

import java.util.List;

/**
 * The exchanges that an underlying's options may be routed to, as the server lists them
 * (";" separated): those of the regular instruments and those of the alternate ones, with the
 * expiries of the options. A list is null when the server sent none.
 */
public class ExchangeSelection extends ExpiryInfo
{
	private final String m_exchanges;
	private final String m_alternateExchanges;

	public ExchangeSelection(String exchanges, String alternateExchanges, List<String> expiries,
			List<String> secondaryExpiries, List<String> nonRegularExpiries)
	{
		super(expiries, secondaryExpiries, nonRegularExpiries);
		m_exchanges = exchanges;
		m_alternateExchanges = alternateExchanges;
	}

	public String getExchanges()
	{
		return m_exchanges;
	}

	public String getAlternateExchanges()
	{
		return m_alternateExchanges;
	}
}
