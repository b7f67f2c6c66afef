package trader.cm;

import jalrotor.def.AccountSpec;

/**
 * Labels of accounts.
 */
public final class AccountLabels {
	private AccountLabels() {
	}

	/** Tells an account group from a single account. */
	public static String typeLabel(AccountSpec spec) {
		return spec != null && spec.isGroup() ? "Group" : "Account";
	}
}
