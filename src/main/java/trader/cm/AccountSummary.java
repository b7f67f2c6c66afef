package trader.cm;

import jalrotor.AccountEntry;

/**
 * The summary of an account: its net liquidation entry, or a value to use while there is none.
 */
public class AccountSummary extends jfix.AccountSummary {
	private final AccountEntry m_topEntry;
	private final double m_defaultValue;

	public AccountSummary(AccountEntry topEntry, double defaultValue) {
		super(null, null, null, false, false);
		m_topEntry = topEntry;
		m_defaultValue = defaultValue;
	}

	public static boolean isMissing(AccountSummary summary) {
		return summary == null;
	}

	/** The net liquidation entry, or null. */
	public AccountEntry getTopEntry() {
		return m_topEntry;
	}

	/**
	 * The entry of the account in the currency: the net liquidation entry when it is the
	 * account's, else null.
	 */
	public AccountEntry find(String accountId, String currency, boolean base) {
		AccountEntry top = m_topEntry;
		return top != null && top.getAccountSpec() != null && accountId != null
				&& accountId.equals(top.getAccountSpec().getId()) ? top : null;
	}

	public double getDefaultValue() {
		return m_defaultValue;
	}
}
