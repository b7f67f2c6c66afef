package jfix;

/**
 * The data of an account's portfolio that arrived for it: its cash balances by currency.
 */
public class PortfolioData
{
	private final CurrencyBalances m_balances;

	public PortfolioData(CurrencyBalances balances)
	{
		m_balances = balances;
	}

	public CurrencyBalances getBalances()
	{
		return m_balances;
	}
}
