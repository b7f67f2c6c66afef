package trader.cm;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountService;

import jclient.AppContext;

/**
 * What trading tools need from the session: the account service and the base currency.
 */
public class TradingContext {
	private final AccountService m_accountService = new AccountService();
	private String m_baseCurrency = "USD";

	/** The account that trading tools work on now. */
	public AccountSpec getAccountSpec() {
		return AppContext.isInitialized() ? AppContext.getInstance().getAccountManager().getCurrentAccountSpec()
				: AccountSpec.NONE;
	}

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
