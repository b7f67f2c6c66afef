package jalrotor;

import jclient.MarketDataContract;

/**
 * One line of a portfolio: a contract and the position held in it.
 */
public class PortfolioItem
{
	private final MarketDataContract m_contract;
	private final double m_position;

	public PortfolioItem(MarketDataContract contract, double position)
	{
		m_contract = contract;
		m_position = position;
	}

	public MarketDataContract getContract()
	{
		return m_contract;
	}

	public double getPosition()
	{
		return m_position;
	}
}
