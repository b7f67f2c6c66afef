/*
 * Reloads its page with AlarmOperation.DEFAULT and false when run.
 */
package feature.partitions.ui;

import portfolio.AlarmOperation;

class ViewRefreshTask implements Runnable {

	final PartitionPage page;

	ViewRefreshTask(PartitionPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.reload(AlarmOperation.DEFAULT, false);
	}

}
