package trader.cm;

import jalrotor.models.AccountService;

/**
 * What trading tools need from the session: the account service and the base currency.
 */
public class TradingContext {
	private final AccountService m_accountService = new AccountService();
	private String m_baseCurrency = "USD";

	public AccountService getAccountService() {
		return m_accountService;
	}

	public String getBaseCurrency() {
		return m_baseCurrency;
	}

	public void setBaseCurrency(String currency) {
		m_baseCurrency = currency;
	}
}
