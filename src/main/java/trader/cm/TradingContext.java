package trader.cm;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountService;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import java.awt.KeyboardFocusManager;

import pelbetec.HotkeyAction;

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

	/** The conid of the contract selected in the focused window, 0 without one. */
	public int getConId() {
		MarketDataContract contract = HotkeyAction.getSelectedContract(
				KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
		return contract == null ? 0 : contract.getConId();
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

	/**
	 * The amount in the currency, expressed in the base currency: with the session's exchange
	 * rates, else with the last price of the currency pair among the session's contracts; NaN
	 * while neither is known.
	 */
	public double convertToBase(double amount, String currency) {
		AppContext context = AppContext.getInstance();
		CurrencyConverter converter = context.getCurrencyConverter();
		double converted = converter.toBase(amount, currency);
		if (!Double.isNaN(converted)) {
			return converted;
		}
		String base = converter.getBaseCurrency();
		for (MarketDataContract pair : context.getContracts().getContracts()) {
			if (pair.getSecType() != InstrumentDetails.CASH) {
				continue;
			}
			double price = pair.getPrice();
			if (Double.isNaN(price) || price <= 0 || price == Double.MAX_VALUE) {
				continue;
			}
			// The pair EUR.USD is priced in USD per EUR: its price converts EUR into USD.
			if (currency.equals(pair.getSymbol()) && base.equals(pair.getCurrency())) {
				return amount * price;
			}
			if (base.equals(pair.getSymbol()) && currency.equals(pair.getCurrency())) {
				return amount / price;
			}
		}
		return Double.NaN;
	}
}
