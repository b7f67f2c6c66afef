package jfix;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A node of an option chain: a month or a strike level. A node holds the contract id of its
 * underlying, the security types that trade there, the request details of those types and, for
 * futures options, the detail of the underlying future; a month holds its strikes as a child chain.
 */
public class ChainNode
{
	private final int m_contractId;
	private final Set<InstrumentDetails> m_types;
	private final List<String> m_details;
	private final String m_underlyingDetail;
	private final OptionChain m_childChain;

	public ChainNode(int contractId, Set<InstrumentDetails> types, List<String> details, String underlyingDetail,
			OptionChain childChain)
	{
		m_contractId = contractId;
		m_types = types != null ? types : Collections.<InstrumentDetails>emptySet();
		m_details = details != null ? details : Collections.<String>emptyList();
		m_underlyingDetail = underlyingDetail != null ? underlyingDetail : "";
		m_childChain = childChain != null ? childChain : OptionChain.EMPTY;
	}

	public int getContractId()
	{
		return m_contractId;
	}

	public boolean hasType(InstrumentDetails type)
	{
		return m_types.contains(type);
	}

	public List<String> getDetails()
	{
		return m_details;
	}

	public String getUnderlyingDetail()
	{
		return m_underlyingDetail;
	}

	/** The nodes below this one; an empty chain for a leaf. */
	public OptionChain getChildChain()
	{
		return m_childChain;
	}
}
