package elradex;

/**
 * Narrows a portfolio to the accounts of the selected account set: each account set gets a
 * listener that applies its accounts while it is selected.
 */
class AccountSetManager {
	final PositionSorter positionSorter;

	AccountSetManager(PositionSorter positionSorter) {
		this.positionSorter = positionSorter;
	}

	/** The listener that applies the account set of the id to the portfolio. */
	AccountSetListener listenerFor(String accountSetId) {
		return new AccountSetListener(this, accountSetId);
	}
}
