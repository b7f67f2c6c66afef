package trader.cm;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;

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

	public String getCurrentAccount() {
		return m_currentAccount;
	}

	public void setCurrentAccount(String account) {
		m_currentAccount = account;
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
