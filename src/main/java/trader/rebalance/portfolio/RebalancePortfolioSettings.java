package trader.rebalance.portfolio;

/**
 * Settings of the rebalance portfolio table.
 */
public final class RebalancePortfolioSettings {
	private static boolean s_showUserEnteredConids;

	private RebalancePortfolioSettings() {
	}

	/** Whether contracts that the user entered by id are shown; they are not by default. */
	public static boolean showUserEnteredConids() {
		return s_showUserEnteredConids;
	}
}
