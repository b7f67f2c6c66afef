package jalrotor;

import jclient.Contract2;

/**
 * One line of a portfolio: a contract and the position held in it.
 */
public class PortfolioItem
{
	private final Contract2 m_contract;
	private final double m_position;

	public PortfolioItem(Contract2 contract, double position)
	{
		m_contract = contract;
		m_position = position;
	}

	public Contract2 getContract()
	{
		return m_contract;
	}

	public double getPosition()
	{
		return m_position;
	}
}
