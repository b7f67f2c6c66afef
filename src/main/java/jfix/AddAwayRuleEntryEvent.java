package jfix;

import feature.awayrule.AwayRuleEntry;

/**
 * An away rule entry that arrived for an exchange, to be registered with the away rules.
 */
public class AddAwayRuleEntryEvent
{
	private final String m_exchangeId;
	private final AwayRuleEntry m_entry;

	public AddAwayRuleEntryEvent(String exchangeId, AwayRuleEntry entry)
	{
		m_exchangeId = exchangeId;
		m_entry = entry;
	}

	public String getExchangeId()
	{
		return m_exchangeId;
	}

	public AwayRuleEntry getEntry()
	{
		return m_entry;
	}
}
