package jalrotor;

/**
 * An account's balance in one currency; "BASE" stands for the account's base currency.
 */
public class AccountBalance
{
	private final String m_currency;
	private final double m_amount;

	public AccountBalance(String currency, double amount)
	{
		m_currency = currency;
		m_amount = amount;
	}

	public String getCurrency()
	{
		return m_currency;
	}

	public double getAmount()
	{
		return m_amount;
	}
}
