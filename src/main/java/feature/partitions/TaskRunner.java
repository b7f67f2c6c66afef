/*
 * Runnable that notifies the listeners of one PortfolioTotals when run.
 */
package feature.partitions;

class TaskRunner implements Runnable
{
		final PortfolioTotals	task;

		TaskRunner( PortfolioTotals task )
		{
			this.task = task;

		}

		@Override
		public void run() {
			task.notifyListeners();
		}
}
