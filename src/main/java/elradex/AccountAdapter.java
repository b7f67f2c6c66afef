/*
 * Exposes an AccountPositions through AccountITF, reading the id and display name from its account
 * on every call.
 */
package elradex;

import jalvatra.api.AccountITF;

class AccountAdapter implements AccountITF {
	final AccountPositions poss;

	AccountAdapter(AccountPositions poss) {
		this.poss = poss;
	}

	@Override
	public String account() {
		return poss.account.getId();
	}

	@Override
	public String displayName() {
		return poss.account.getDisplayName();
	}

	@Override
	public int hashCode() {
		return account().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Any AccountITF with the same account id counts as equal, which matches hashCode hashing
		// that id.
		return obj != null && obj instanceof AccountITF && account().equals(((AccountITF) obj).account());
	}
}
