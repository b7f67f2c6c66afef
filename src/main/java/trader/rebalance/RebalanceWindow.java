package trader.rebalance;

import pelbetec.RebalancePosition;

/**
 * The rebalance window as its hotkeys see it.
 */
public interface RebalanceWindow {
	/** Creates the orders that bring the accounts to their targets. */
	void createOrders();

	/** Creates the orders of the selected positions, at the targets that the items carry. */
	void createOrder(RebalancePosition[] items);

	/** Sets the target of the selected positions. */
	void setTargetPercent();

	/** Clears the target of the selected positions. */
	void clearTargetPercent();

	/** Keeps the target percentages for the next session. */
	void saveTargetPercentages();

	/** Creates the orders of every position that has a target. */
	void rebalanceToTarget();

	/** Scales the targets of each account to the whole account, then creates the orders. */
	void rebalanceToMax();

	/** Reads the targets from a file that the user chooses. */
	void importTargets();

	/** Writes the targets to a file that the user chooses. */
	void exportTargets();

	/** Empties the message log of the window. */
	void clearLog();
}
