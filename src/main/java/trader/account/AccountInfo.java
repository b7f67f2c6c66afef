package trader.account;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

/**
 * What the session knows about the logged-in user's accounts.
 */
public class AccountInfo {
	private final List<String> m_accountIds = new ArrayList<>();
	private String m_accountName;
	private String m_baseCurrency = "USD";
	private boolean m_paperTrading;
	private boolean m_paperPortDisabled;
	private boolean m_paperPortInUse;
	private final ModelRegistry m_modelRegistry = new ModelRegistry();

	public List<String> getAccountIds() {
		return m_accountIds;
	}

	public String getAccountName() {
		return m_accountName;
	}

	public ModelRegistry getModelRegistry() {
		return m_modelRegistry;
	}

	public String getBaseCurrency() {
		return m_baseCurrency;
	}

	public void setBaseCurrency(String currency) {
		m_baseCurrency = currency;
	}

	public boolean isPaperTrading() {
		return m_paperTrading;
	}

	public boolean isPaperPortDisabled() {
		return m_paperPortDisabled;
	}

	public void setPaperPortInUse(boolean inUse) {
		m_paperPortInUse = inUse;
	}

	/** True when the account is one of the session's accounts. */
	public static boolean isActive(String accountId) {
		return accountId != null && AppContext.isInitialized()
				&& AppContext.getInstance().getAccountInfo().getAccountIds().contains(accountId);
	}
}
