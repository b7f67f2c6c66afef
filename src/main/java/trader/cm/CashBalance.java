package trader.cm;

/**
 * The cash balance of an account in its base currency.
 */
public class CashBalance {
	private final double m_amount;

	public CashBalance(double amount) {
		m_amount = amount;
	}

	public double getAmount() {
		return m_amount;
	}
}
