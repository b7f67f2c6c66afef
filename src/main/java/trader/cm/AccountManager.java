package trader.cm;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

/**
 * The accounts of the session: the current one, the model accounts, the views of loaded
 * accounts, and whether account trading is allowed.
 */
public class AccountManager {
	private final Map<String, AccountView> m_views = new ConcurrentHashMap<>();
	private final Set<String> m_modelAccounts = ConcurrentHashMap.newKeySet();
	private String m_currentAccount;
	private boolean m_disabled;
	private boolean m_permissionRequired;
	private boolean m_permitted = true;
	private boolean m_allocationMode;
	private final CurrencyConverter m_converter = new CurrencyConverter();

	public String getCurrentAccount() {
		return m_currentAccount;
	}

	public void setCurrentAccount(String account) {
		m_currentAccount = account;
	}

	/** The current account, or AccountSpec.NONE before one is chosen. */
	public AccountSpec getCurrentAccountSpec() {
		String account = m_currentAccount;
		return account == null ? AccountSpec.NONE : new AccountSpec(account);
	}

	/** True when the user has more than one account. */
	public boolean isMultiAccount() {
		return AppContext.isInitialized() && AppContext.getInstance().getAccountInfo().getAccountIds().size() > 1;
	}

	/** True when the accounts are managed through models. */
	public boolean usesModelAccounts() {
		return !m_modelAccounts.isEmpty();
	}

	public String getBaseCurrency() {
		return m_converter.getBaseCurrency();
	}

	/** How much one unit of the currency is worth in the base currency; MAX_VALUE when it is not known. */
	public double getExchangeRate(String currency) {
		double rate = m_converter.toBase(1, currency);
		return Double.isNaN(rate) ? Double.MAX_VALUE : rate;
	}

	public boolean isModelAccount(String account) {
		return account != null && m_modelAccounts.contains(account);
	}

	public void addModelAccount(String account) {
		m_modelAccounts.add(account);
	}

	/** The view of a loaded account, or null. */
	public AccountView getAccountView(AccountSpec spec) {
		return spec == null ? null : m_views.get(spec.getName());
	}

	public void putAccountView(AccountSpec spec, AccountView view) {
		m_views.put(spec.getName(), view);
	}

	public boolean isDisabled() {
		return m_disabled;
	}

	public void setDisabled(boolean disabled) {
		m_disabled = disabled;
	}

	public boolean requiresPermission() {
		return m_permissionRequired;
	}

	public boolean hasPermission() {
		return m_permitted;
	}

	public void setPermission(boolean required, boolean permitted) {
		m_permissionRequired = required;
		m_permitted = permitted;
	}

	/** Whether orders are allocated over several accounts. */
	public boolean isAllocationMode() {
		return m_allocationMode;
	}

	public void setAllocationMode(boolean allocationMode) {
		m_allocationMode = allocationMode;
	}
}
