package jalrorio;

import elrelin.SecDef;

import jclient.MarketDataContract;

import jfix.InstrumentDetails;

/**
 * One leg of a combo as its contract book lists it: the contract and its definition.
 */
public class ContractEntry
{
	private final MarketDataContract m_contract;

	public ContractEntry(MarketDataContract contract)
	{
		m_contract = contract;
	}

	public MarketDataContract getContract()
	{
		return m_contract;
	}

	/** The definition of the contract, or null before it arrived. */
	public SecDef getSecDef()
	{
		return m_contract.getSecDef();
	}

	public InstrumentDetails getInstrument()
	{
		return m_contract.getInstrumentDetails();
	}

	/** Whether the conid can name a contract: not 0 and not the unset value. */
	public static boolean isValidConid(int conid)
	{
		return jutils.ErrorLog.isValidConid(conid);
	}
}
