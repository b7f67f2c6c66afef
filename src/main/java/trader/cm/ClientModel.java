package trader.cm;

/**
 * The accounts of the client and the one that is current.
 */
public class ClientModel {
	private String m_currentAccount;

	/** The code of the current account, or null before one is chosen. */
	public String currentAccount() {
		return m_currentAccount;
	}

	public void setCurrentAccount(String account) {
		m_currentAccount = account;
	}
}
