/*
 * Runnable that calls PortfolioManager.runUpdate for its owner when run.
 */
package feature.partitions;

class RefreshTask implements Runnable {

	private final PortfolioManager owner;

	RefreshTask(PortfolioManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		PortfolioManager.runUpdate(owner);
	}

}
