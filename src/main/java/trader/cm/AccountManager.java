package trader.cm;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.AccountChangeEvent;
import jalrotor.AccountChangeListener;
import jalrotor.AccountEvent;
import jalrotor.AccountListener;
import jalrotor.AccountsListener;
import jalrotor.PortfolioUpdateListener;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jfix.AccountAttributes;

import belvalio.Settings;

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
	private final CopyOnWriteArrayList<AccountListener> m_listeners = new CopyOnWriteArrayList<>();
	private final CopyOnWriteArrayList<AccountChangeListener> m_changeListeners = new CopyOnWriteArrayList<>();
	private final Limits m_limits = new Limits();
	private final Map<String, Boolean> m_lendingAccounts = new ConcurrentHashMap<>();
	private final Subscriptions m_subscriptions = new Subscriptions();
	private final CopyOnWriteArrayList<AccountsListener> m_accountsListeners = new CopyOnWriteArrayList<>();
	private boolean m_noticeRequired;

	/** The portfolio settings of the session. */
	public Settings.PortfolioSettings getPortfolioSettings() {
		return AppContext.getInstance().getSettings().getPortfolioSettings();
	}

	/** The models of the accounts on the server. */
	public Subscriptions getSubscriptions() {
		return m_subscriptions;
	}

	/** The current account, or AccountSpec.NONE before one is chosen. */
	public AccountSpec getCurrentAccount() {
		return getCurrentAccountSpec();
	}

	public void setCurrentAccount(String account) {
		m_currentAccount = account;
		AccountEvent event = new AccountEvent(getCurrentAccountSpec());
		for (AccountListener listener : m_listeners) {
			listener.accountChanged(event);
		}
		AccountChangeEvent change = new AccountChangeEvent(getCurrentAccountSpec());
		for (AccountChangeListener listener : m_changeListeners) {
			listener.onAccountChanged(change);
		}
		fireAccountsChanged(account);
	}

	/** The listener hears the ids of the accounts whose values or attributes changed. */
	public void addAccountsListener(AccountsListener listener) {
		m_accountsListeners.addIfAbsent(listener);
	}

	private void fireAccountsChanged(String accountId) {
		List<String> changed = Collections.singletonList(accountId == null ? "" : accountId);
		for (AccountsListener listener : m_accountsListeners) {
			listener.onAccountsChanged(changed);
		}
	}

	/**
	 * What the server said about how the account may be used; null: the session's messages carry
	 * no account attributes, so none is known.
	 */
	public AccountAttributes getAccountAttributes(String accountId) {
		return null;
	}

	public AccountAttributes getCurrentAccountAttributes() {
		return getAccountAttributes(m_currentAccount);
	}

	/** True while the account notice must be shown before the values. */
	public boolean isNoticeRequired() {
		return m_noticeRequired;
	}

	/** Whether the portfolio shows the notice about the account's cash. */
	public boolean shouldShowCashNotice() {
		return isNoticeRequired();
	}

	/** The listener hears each change of the current account. */
	public void addListener(AccountListener listener) {
		m_listeners.addIfAbsent(listener);
	}

	public void removeListener(AccountListener listener) {
		m_listeners.remove(listener);
	}

	/** The listener hears each change of the current account, told which account is now current. */
	public void addListener(AccountChangeListener listener) {
		m_changeListeners.addIfAbsent(listener);
	}

	public void removeListener(AccountChangeListener listener) {
		m_changeListeners.remove(listener);
	}

	/** The listener hears the portfolio updates of the accounts, kept with the account model. */
	public void addUpdateListener(PortfolioUpdateListener listener) {
		AppContext.getInstance().getAccountModel().addListener(listener);
	}

	public void removeUpdateListener(PortfolioUpdateListener listener) {
		AppContext.getInstance().getAccountModel().removeListener(listener);
	}

	public Limits limits() {
		return m_limits;
	}

	public boolean isLendingAccount(String account) {
		return account != null && m_lendingAccounts.containsKey(account);
	}

	/** Whether the lending account's own stock positions count in its lending figures. */
	public boolean includesStock(String account) {
		return account != null && Boolean.TRUE.equals(m_lendingAccounts.get(account));
	}

	/** The current account, or AccountSpec.NONE before one is chosen. */
	public AccountSpec getCurrentAccountSpec() {
		String account = m_currentAccount;
		return account == null ? AccountSpec.NONE : new AccountSpec(account);
	}

	/** The account the user works in now; AccountSpec.NONE before one is chosen. */
	public AccountSpec getActiveAccount() {
		return getCurrentAccountSpec();
	}

	/** The account or model that the user selected in the account model, or the default account. */
	public AccountSpec getSelectedModel() {
		return AppContext.getInstance().getAccountModel().getSelectedSpec();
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

	public boolean isModelAccount(AccountSpec account) {
		return account != null && isModelAccount(account.getId());
	}

	/** The view of a loaded account, or null. */
	public AccountView getAccountView(AccountSpec spec) {
		return spec == null ? null : m_views.get(spec.getName());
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

	/** Whether orders are allocated over several accounts. */
	public boolean isAllocationMode() {
		return m_allocationMode;
	}

	private final Map<jalrotor.PortfolioType, List<trader.common.data.PositionsListener>> m_positionsListeners = new ConcurrentHashMap<>();

	/** The models of the session's accounts. */
	public jalrotor.models.ModelManager getModelManager() {
		return AppContext.getInstance().getModelManager();
	}

	public jclient.PortfolioManager getPortfolioManager() {
		return AppContext.getInstance().getPortfolioManager();
	}

	/** The model that holds what no other model of the account holds. */
	public AccountSpec getDefaultModel() {
		return new AccountSpec(AccountSpec.CORE_MODEL);
	}

	/** The listener hears each change of the accounts' state, balance changes among them. */
	public void addStateListener(jalrotor.AccountStateListener listener) {
		AppContext.getInstance().getAccountModel().addListener(listener);
	}

	public void removeStateListener(jalrotor.AccountStateListener listener) {
		AppContext.getInstance().getAccountModel().removeListener(listener);
	}

	public void addPositionsListener(jalrotor.PortfolioType type, trader.common.data.PositionsListener listener) {
		m_positionsListeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
	}

	public void removePositionsListener(jalrotor.PortfolioType type, trader.common.data.PositionsListener listener) {
		List<trader.common.data.PositionsListener> listeners = m_positionsListeners.get(type);
		if (listeners != null) {
			listeners.remove(listener);
		}
	}
}
