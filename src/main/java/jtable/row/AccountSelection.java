package jtable.row;

import jalrotor.def.AccountSpec;

/**
 * The account that the rows of a table are figured for. An empty selection follows the session's
 * default account and its changes; a table with an account of its own ignores them.
 */
public class AccountSelection {
	private final AccountSpec m_spec;

	public AccountSelection(AccountSpec spec) {
		m_spec = spec;
	}

	public boolean isEmpty() {
		return AccountSpec.isUnset(m_spec);
	}

	public AccountSpec spec() {
		return m_spec;
	}

	/** Whether account changes reach the table: only while it has no account of its own. */
	public boolean isEnabled() {
		return isEmpty();
	}
}
