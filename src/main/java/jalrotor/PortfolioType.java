package jalrotor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import elradex.PositionSorter;

/**
 * The portfolios an account's positions are kept in: those held here, those held away, and the
 * pending ones that open orders would create. Each has one portfolio and its cash by currency.
 */
public enum PortfolioType
{
	IB("Portfolio"),
	AWAY("Away Positions"),
	PENDING("Pending Positions");

	private final PositionSorter m_portfolio;
	private final Map<String, Double> m_currencyPositions = new ConcurrentHashMap<String, Double>();

	private PortfolioType(String name)
	{
		m_portfolio = new PositionSorter(this, name);
	}

	public PositionSorter portfolio()
	{
		return m_portfolio;
	}

	/** The cash of the portfolio by currency code. */
	public Map<String, Double> currencyPositionMap()
	{
		return m_currencyPositions;
	}
}
