package trader.cm;

import jalrotor.AccountEntry;

/**
 * The summary of an account: its net liquidation entry, or a value to use while there is none.
 */
public class AccountSummary {
	private final AccountEntry m_topEntry;
	private final double m_defaultValue;

	public AccountSummary(AccountEntry topEntry, double defaultValue) {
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

	public double getDefaultValue() {
		return m_defaultValue;
	}
}
