package feature.partitions;

/**
 * Wraps the flush of one PortfolioTotalsManager as a Runnable so it can be scheduled.
 */
class ManagerFlushTask implements Runnable {
	final PortfolioTotalsManager manager;

	ManagerFlushTask(PortfolioTotalsManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		PortfolioTotalsManager.flush(manager);
	}

}
