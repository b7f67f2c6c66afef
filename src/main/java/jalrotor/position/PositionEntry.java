package jalrotor.position;

import jclient.MarketDataContract;

/**
 * An account's position in one contract: the quantity held, in units of the contract.
 */
public class PositionEntry
{
	private final MarketDataContract m_contract;
	private final double m_quantity;

	public PositionEntry(MarketDataContract contract, double quantity)
	{
		m_contract = contract;
		m_quantity = quantity;
	}

	public MarketDataContract getContract()
	{
		return m_contract;
	}

	public int getContractId()
	{
		return m_contract.conid();
	}

	public double getMultiplier()
	{
		return m_contract.getMultiplier();
	}

	public double getQuantity()
	{
		return m_quantity;
	}
}
