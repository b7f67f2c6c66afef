package trader.cm;

import jalrotor.Account;

/**
 * The view of one account, holding its data once loaded.
 */
public class AccountView {
	private final Account m_account;

	public AccountView(Account account) {
		m_account = account;
	}

	public static boolean isEmpty(AccountView view) {
		return view == null || view.m_account == null;
	}

	public Account getAccount() {
		return m_account;
	}
}
