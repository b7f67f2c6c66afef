package trader.rebalance;

/**
 * The rebalance window as its hotkeys see it.
 */
public interface RebalanceWindow {
	/** Creates the orders that bring the accounts to their targets. */
	void createOrders();

	/** Sets the target of the selected positions. */
	void setTargetPercent();

	/** Keeps the target percentages for the next session. */
	void saveTargetPercentages();
}
