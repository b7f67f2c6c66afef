package jfix;

import java.util.Collections;
import java.util.Set;

/**
 * The details of a contract that a menu offers: its key, its multiplier and the kinds it is
 * listed under, such as preferred.
 */
public class ContractDetails
{
	private final String m_key;
	private final double m_multiplier;
	private final Set<InstrumentDetails> m_kinds;

	public ContractDetails(String key, double multiplier, Set<InstrumentDetails> kinds)
	{
		m_key = key;
		m_multiplier = multiplier;
		m_kinds = kinds == null ? Collections.<InstrumentDetails>emptySet() : kinds;
	}

	public String getKey()
	{
		return m_key;
	}

	public double getMultiplier()
	{
		return m_multiplier;
	}

	public boolean hasKind(InstrumentDetails kind)
	{
		return m_kinds.contains(kind);
	}
}
